package com.tuya.smart.personal.ui.base.contract;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.tuyasmart.stencil.bean.MenuBean;

import java.util.ArrayList;

/**
 * The personal centre page and its presenter.
 */
public interface PersonCenterControllerContract {

    interface View {
        void setPresenter(Object presenter);

        void setUserName(String account);

        void setNickName(String nickName);

        String getNickName();

        void updateHeadPic();

        /** The quick menus and the setting menus to show. */
        void updateViewWithAdapter(ArrayList<MenuBean> menuBeans, ArrayList<MenuBean> settingMenuBeans);

        String getUserId();

        android.view.View onCreateView(LayoutInflater inflater, ViewGroup container, boolean addToContainer);
    }

    interface Presenter {
        /** Opens the settings. */
        void b();

        /** A tap on the menu at {@code position}. */
        void a(int position);

        /** Builds the menus again and shows them. */
        ArrayList<MenuBean> d();

        /** Opens the personal info. */
        void e();
    }
}
