/*
 * Presents the user's list of community houses and refreshes it from three sources: onResume,
 * event-bus events, and home-removed notices from the home manager. fetchHouses loads the list,
 * stores it in houses and maps it to view items. Item clicks and actions index into that stored
 * list, so a position always refers to the list last shown. After a successful load the presenter
 * may switch the current home to the first listed house. The constructor registers a listener and
 * an event-bus subscription; detachView must be called to unregister both and drop the view.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;

import com.tuya.community.android.home.bean.TuyaCommunityHomeBean;
import com.tuya.community.family.management.view.presenter.Presenter;
import com.tuya.community.family.management.view.view.IHouseListView;
import com.tuya.community.house.certification.api.AbsHouseCertificationService;
import com.tuya.community.house.certification.api.bean.HouseManageModel;
import com.tuya.community.management.domain.House;
import com.tuya.community.management.domain.callback.ICommunityFamilyCallback;
import com.tuya.community.management.domain.callback.ICommunityFamilyResultCallback;
import com.tuya.community.sdk.android.TuyaCommunitySDK;
import com.tuya.smart.android.base.TuyaSmartSdk;
import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.commonbiz.api.family.AbsFamilyService;
import com.tuya.smart.home.sdk.TuyaHomeSdk;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class HouseListPresenter implements Presenter {

    private final HouseService familyRepository;

    private IHouseListView view;

    /**
     * The last list passed to showHouses; null before the first load. The position-based handlers
     * read it.
     */
    private List<House> houses;

    private HouseViewModelMapper itemMapper;

    private final AbsFamilyService familyService;
    private final NoOpHomeChangeListener homeChangeListener;

    public HouseListPresenter(IHouseListView view) {
        this.view = view;

        HouseRepositoryImpl repository = new HouseRepositoryImpl();
        familyRepository = new HouseService(repository);
        itemMapper = new HouseViewModelMapper(AppContextProvider.getAppContext());
        // Looked up by class name and may be null. Every use is guarded, and getCurrentHomeId
        // returns 0 when it is absent.
        familyService = (AbsFamilyService) ServiceManager.getInstance().getService(AbsFamilyService.class.getName());
        // Only home removal is handled: the removed home is dropped from the local list and
        // redrawn without a network reload.
        homeChangeListener = new NoOpHomeChangeListener() {
            @Override
            public void onHomeRemoved(long homeId) {
                L.d("HouseListPresenter", "[SimpleTuyaHomeChangeListener] receive remove homeId = " + homeId);
                removeHouseById(homeId);
            }
        };
        // Both registrations stay in place until detachView unregisters them.
        TuyaHomeSdk.getHomeManagerInstance().registerTuyaHomeChangeListener(homeChangeListener);
        TuyaSmartSdk.getEventBus().register(this);
    }

    /**
     * Unlike reloadHouses, this shows the loading view first; both paths hide it in fetchHouses's
     * callbacks.
     */
    public void onResume() {
        refreshHouses();
    }

    public void reloadHouses() {
        fetchHouses();
    }

    /**
     * Finds the certification service by class name and calls release with the given context; if
     * the service is absent nothing happens.
     */
    public void startHouseCertification(Context context) {
        AbsHouseCertificationService certificationService = (AbsHouseCertificationService) AppContextProvider.getService(AbsHouseCertificationService.class.getName());
        if (certificationService != null) {
            certificationService.release(context);
        }
    }

    public void onHouseItemClick(int position) {
        // Positions at or beyond the stored list's size, and clicks before any list is loaded, are
        // ignored.
        if (houses != null && houses.size() > position) {
            House house = houses.get(position);
            MoveRecordStatus status = house.getStatus();
            // Pending and failed applications open the apply detail, moved-in houses open member
            // management, each with the house under the "param_house" key; moved-out houses only
            // show a tip.
            switch (status) {
                case PENDING:
                case FAILED:
                    Bundle data = new Bundle();
                    data.putParcelable("param_house", house);
                    view.gotoApplyDetail(data);
                    break;
                case MOVE_IN:
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("param_house", house);
                    view.gotoMemberManagement(bundle);
                    break;
                case MOVE_OUT:
                    view.showMovedOutTip();
                    break;

            }
        }
    }

    public void onHouseItemAction(int position) {
        if (houses != null && houses.size() > position) {
            House house = houses.get(position);
            // Moved-in houses get their own action; every other status goes to the general house
            // action.
            if (house.getStatus() == MoveRecordStatus.MOVE_IN) {
                view.onMovedInHouseAction(house);
            } else {
                view.onHouseAction(house);
            }

        }
    }

    /**
     * A refresh event reloads the list without showing the loading view.
     */
    public void onEvent(HouseListRefreshEvent msgBusEvent) {
        fetchHouses();
    }

    public void onEvent(HouseManageModel msgBusEvent) {
        // The reload runs after 800 ms on a Handler bound to the looper of the thread that
        // receives the event.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                fetchHouses();
            }
        }, 800);
    }

    private void refreshHouses() {
        showLoadingView();
        fetchHouses();
    }

    private void fetchHouses() {
        familyRepository.listHouses(new ICommunityFamilyResultCallback<List<House>>() {
            @Override
            public void onSuccess(List<House> list) {
                hideLoadingView();
                // A null list leaves the previous items on screen.
                if (list == null) {
                    return;
                }

                // A list whose only entry is a guest house is shown as empty, and checkGuestHouse
                // is skipped, so the current home is not switched.
                if (list.size() == 1 && list.get(0).isGuestHouse()) {
                    showHouses(Collections.<House>emptyList());
                } else {
                    showHouses(list);
                    checkGuestHouse(list);
                }
            }

            @Override
            public void onFailure(String errorCode, String errorMsg) {
                hideLoadingView();
                showToastMessage(errorMsg);
            }
        });
    }

    // Switches to the first listed house when no home is selected or the current home is a guest house
    private void checkGuestHouse(List<House> houses) {
        long homeId = getCurrentHomeId();
        TuyaCommunityHomeBean homeBean = null;
        // A home id of 0 means none is selected, so the home bean is fetched only for a nonzero
        // id.
        if (homeId != 0) {
            homeBean = TuyaCommunitySDK.newCommunityHomeInstance(homeId).getCommunityHomeBean();
        }
        if (homeId == 0 || (homeBean != null && homeBean.isGuestHouse())) {
            if (houses != null && !houses.isEmpty()) {
                House house = houses.get(0);
                // The switch is skipped if the first house is itself a guest house; later houses
                // are never tried.
                if (house != null && !house.isGuestHouse() && familyService != null) {
                    long houseId = house.getHomeId();
                    familyService.setCurrentHome(houseId, house.getCommunityName());
                }
            }
        }

    }

    private long getCurrentHomeId() {
        if (familyService != null) {
            return familyService.getCurrentHomeId();
        }
        return 0;
    }

    /**
     * Calls updateHouse for the house. On success the view gets a true result and the list reloads
     * without the loading view; on failure it gets false with the error message.
     */
    public void quitHouse(House house) {
        if (familyRepository != null) {
            view.showLoading();
            familyRepository.updateHouse(house, new ICommunityFamilyCallback() {
                @Override
                public void onSuccess() {
                    if (view != null) {
                        view.hideLoading();
                        view.onQuitHouseResult(true, null);
                        reloadHouses();
                    }
                }

                @Override
                public void onFailure(String errorCode, String errorMsg) {
                    if (view != null) {
                        view.hideLoading();
                        view.onQuitHouseResult(false, errorMsg);
                    }
                }
            });
        }
    }


    /**
     * Same flow as quitHouse, but calls saveHouse and reports through onApplyHouseResult.
     */
    public void applyHouse(House house) {
        if (familyRepository != null) {
            view.showLoading();
            familyRepository.saveHouse(house, new ICommunityFamilyCallback() {
                @Override
                public void onSuccess() {
                    if (view != null) {
                        view.hideLoading();
                        view.onApplyHouseResult(true, null);
                        reloadHouses();
                    }
                }

                @Override
                public void onFailure(String errorCode, String errorMsg) {
                    if (view != null) {
                        view.hideLoading();
                        view.onApplyHouseResult(false, errorMsg);
                    }
                }
            });
        }
    }

    private void showLoadingView() {
        if (view != null) {
            view.showLoading();
        }
    }

    private void hideLoadingView() {
        if (view != null) {
            view.hideLoading();
        }
    }

    private void showToastMessage(String errMsg) {
        if (view != null) {
            view.showToast(errMsg);
        }
    }

    private void showHouses(List<House> houses) {
        List<HouseListItem> items;
        // Items are mapped from the same list that is stored next, so item positions and stored
        // houses line up one to one.
        items = itemMapper.toViewModelList(houses);
        // The list object itself is kept, so removeHouseById later edits it in place.
        this.houses = houses;
        if (view != null) {
            view.showHouseList(items);
        }
    }

    private void removeHouseById(long houseId) {
        if (houses != null && !houses.isEmpty()) {
            // Removes only the first house whose home id matches, then redraws. An id that is not
            // found still redraws the unchanged list.
            Iterator<House> houseIterator = houses.iterator();

            while (houseIterator.hasNext()) {
                if (houseIterator.next().getHomeId() == houseId) {
                    houseIterator.remove();
                    break;
                }
            }
            showHouses(houses);
        }

    }

    public void detachView() {
        // Unregisters from the event bus and the home manager before dropping the view; callbacks
        // that arrive later meet the view null checks.
        TuyaSmartSdk.getEventBus().unregister(this);
        if (homeChangeListener != null) {
            TuyaHomeSdk.getHomeManagerInstance().unRegisterTuyaHomeChangeListener(homeChangeListener);
        }

        this.view = null;
    }
}
