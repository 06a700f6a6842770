/*
 * Presenter that links a family list view to its model and forwards model updates to the view. The
 * model gets the presenter's handler, so the model's messages arrive in handleMessage. There each
 * known code makes the view reload the model's current item list.
 */
package unnamed;

import android.content.Context;
import android.os.Message;

import com.tuya.community.familylist.adapter.item.IFamilyItem;
import com.tuya.community.familylist.model.HomeFuncModelImpl;
import com.tuya.community.familylist.model.IHomeFuncModel;
import com.tuya.community.familylist.view.IHomeFuncView;
import com.tuya.smart.android.mvp.model.BaseModel;
import com.tuya.smart.android.mvp.presenter.BasePresenter;

public class FamilyListPresenter extends BasePresenter {

    private IHomeFuncView view;
    protected IHomeFuncModel model;

    public FamilyListPresenter(Context context, IHomeFuncView view) {
        super(context);
        this.view = view;
        // Passing mHandler is what routes the model's messages back to handleMessage.
        model = new HomeFuncModelImpl(context, mHandler);
    }

    @Override
    public boolean handleMessage(Message msg) {

        switch (msg.what) {
            // Codes 10100 and 10101 only refresh the list. Code 10102 also calls onListUpdated
            // after the refresh.
            case 10100:
                view.updateList(model.getItemList());
                break;

            case 10101:
                view.updateList(model.getItemList());
                break;

            case 10102:
                view.updateList(model.getItemList());
                view.onListUpdated();
                break;

            default:
                // Any other code goes to the base presenter. Known codes return true to mark them
                // handled.
                return super.handleMessage(msg);
        }
        return true;

    }

    /**
     * 返回item是否可展示
     *
     * @param itemGroup
     * @return
     */
    public boolean isItemAvailable(IFamilyItem itemGroup) {
        return model.isItemAvailable(itemGroup);
    }

    /**
     * Releases the model without destroying the presenter.
     */
    public void releaseModel() {
        model.release();
    }

    @Override
    public void onDestroy() {
        // The cast needs the model to be a BaseModel. A model that does not extend it would throw
        // ClassCastException here.
        super.onDestroy();
        ((BaseModel) model).onDestroy();
    }
}
