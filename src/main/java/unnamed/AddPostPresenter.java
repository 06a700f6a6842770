/*
 * Publishes a new neighbour post for the project and room named in the launching Activity's
 * intent. The constructor looks up the interaction service for a use case and reads the
 * "project_id" and "room_id" extras. publishPost shows a loading dialog, turns the chosen pictures
 * into their temporary file ids and hands everything to the use case. Its callback closes the
 * dialog and then either tells the view or shows the error text as a toast.
 */
package unnamed;

import android.app.Activity;

import com.tuya.community.android.callback.ISuccessFailureCallback;
import com.tuya.smart.android.mvp.presenter.BasePresenter;
import com.tuya.smart.community.choose_pic.bean.ChoosePicBean;
import com.tuya.smart.community.interaction.api.AbsCommunityInteractionService;
import com.tuya.smart.community.interaction.api.IInteractionUseCase;
import com.tuya.smart.community.interaction.view.IAddPostView;

import java.util.ArrayList;
import java.util.List;

public class AddPostPresenter extends BasePresenter {

    private Activity activity;
    private IAddPostView view;
    private IInteractionUseCase useCase;
    private String projectId;
    private String roomId;


    public AddPostPresenter(Activity activity, IAddPostView view) {
        this.activity = activity;
        this.view = view;
        // useCase is only assigned when the lookup returns a service; otherwise it stays null and
        // publishPost depends on it.
        AbsCommunityInteractionService serviceRef = (AbsCommunityInteractionService) AppContextProvider.getService(AbsCommunityInteractionService.class.getName());


        if (serviceRef != null) {
            useCase = serviceRef.getInteractionUseCase();
        }

        // Both extras are read once, at construction; a missing extra leaves a null id that
        // publishPost passes on unchanged.
        projectId = this.activity.getIntent().getStringExtra("project_id");
        roomId = this.activity.getIntent().getStringExtra("room_id");



    }

    public void publishPost(ArrayList<ChoosePicBean> choosePicList, String content, GoodsCategory categoryType) {

        // Both callbacks dismiss this dialog, so it closes on success and on failure.
        LoadingDialogUtils.showLoading(activity);

        useCase.publishPost(projectId,roomId,content,collectPicIds(choosePicList), categoryType,new ISuccessFailureCallback(){

            @Override
            public void onSuccess() {
              LoadingDialogUtils.dismissLoading();
                view.onAddPostSuccess();
            }

            @Override
            public void onFailure(String errorCode, String error) {
              LoadingDialogUtils.dismissLoading();
              ToastUtils.showToast(activity, error);
            }
        });
    }

    /**
     * Ids keep the list's order, so two chosen pictures give a two-element list in selection
     * order; an empty list gives an empty result.
     */
    protected List<String> collectPicIds(ArrayList<ChoosePicBean> choosePicList) {

        List<String> imgIds = new ArrayList<>();
        if (choosePicList.size() > 0) {
            for(int i = 0; i < choosePicList.size(); i++) {
                imgIds.add(choosePicList.get(i).getPicTmpFileId());
            }

        }

        return imgIds;
    }

    public String getBizType() {
        return "estate_serviceOrderImg";
    }


}
