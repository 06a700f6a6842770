/*
 * Shows a two-level category chooser: a main list and a sub list in two RecyclerViews whose
 * adapters read mainCategories and subCategories. bindPresenter asks a CategoryPresenter to load
 * categories with resultListener. On success the result goes to onCategoriesLoaded, which fills
 * both lists and pre-selects; on failure the error message is shown as a toast. Tapping a main
 * item checks it alone, swaps the sub list for its children and selects the first child, while
 * tapping a sub item checks it alone and selects it. The checked flags on the beans and
 * selectedCategory are the state the adapters and the confirm button share.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tuya.android.tracker.core.ViewTrackerAgent;
import com.tuya.smart.android.mvp.presenter.BasePresenter;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.community.work_order.R;
import com.tuya.smart.community.workorder.adapter.WorkOrderCategoryAdapter;
import com.tuya.smart.community.workorder.bean.CategoryBean;
import com.tuya.smart.community.workorder.view.viewinterface.IDataChooseCallBack;
import com.tuya.smart.community.workorder.view.viewinterface.IViewProvider;

import java.util.ArrayList;
import java.util.List;

public class CategoryPicker implements IViewProvider<CategoryBean> {
    private RecyclerView mainRecycler;
    private RecyclerView subRecycler;
    private TextView confirmView;
    private Context context;
    /**
     * Only ever a sub category or null: every path that sets it takes a child of a main category,
     * and the confirm button passes it on even when null.
     */
    private CategoryBean selectedCategory;
    /**
     * Both lists are only cleared and refilled, never reassigned, so the instances given to the
     * adapters in the constructor stay the ones being updated.
     */
    private List<CategoryBean> mainCategories = new ArrayList<>();
    private List<CategoryBean> subCategories=new ArrayList<CategoryBean>();
    private WorkOrderCategoryAdapter mainAdapter;
    private WorkOrderCategoryAdapter subAdapter;
    IDataChooseCallBack<CategoryBean> callBack;
    private View view;
    /**
     * Raw listener whose onSuccess and onFailure each forward to a handle method; success ignores
     * the response and message, and failure shows only the message.
     */
    Business.ResultListener resultListener = new Business.ResultListener<ArrayList<CategoryBean>>() {
        public void onFailure(BusinessResponse bizResponse, ArrayList<CategoryBean> result, String errorMsg) {
            handleFailure(bizResponse, result, errorMsg);
        }

        public void onSuccess(BusinessResponse bizResponse, ArrayList<CategoryBean> result, String errorMsg) {
            handleSuccess(bizResponse, result, errorMsg);
        }
        public void handleFailure(BusinessResponse bizResponse, ArrayList<CategoryBean> result, String errorMsg){
            ToastUtils.showToast(context,errorMsg);
        }

        public void handleSuccess(BusinessResponse bizResponse, ArrayList<CategoryBean> result, String errorMsg){
            onCategoriesLoaded(result);
        }
    };



    public CategoryPicker(Context context) {
        this.context = context;
        view = LayoutInflater.from(context).inflate(R.layout.include_category_choose_list, null);
        mainRecycler = view.findViewById(R.id.rv_category_main);
        subRecycler = view.findViewById(R.id.rv_category_sub);
        confirmView = view.findViewById(R.id.tv_confirm);
        mainRecycler.setLayoutManager(new LinearLayoutManager(context));
        subRecycler.setLayoutManager(new LinearLayoutManager(context));
        mainAdapter = new WorkOrderCategoryAdapter(context,0, mainCategories);

        subAdapter = new WorkOrderCategoryAdapter(context,1, subCategories);


        mainAdapter.setOnItemClickListener(new WorkOrderCategoryAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int viewType, int postion) {
                // Unchecks every other main item so exactly one main row shows as checked.
                for (int i=0;i<mainCategories.size();i++){
                    if (i==postion){
                        mainCategories.get(postion).setChecked(true);
                    }else{
                        mainCategories.get(i).setChecked(false);
                    }
                }
                subCategories.clear();
                selectedCategory=null;
                // A main category without children leaves the sub list empty and clears
                // selectedCategory.
                if (mainCategories.get(postion).getChildren() != null && mainCategories.get(postion).getChildren().size() > 0) {
                    // The sub list holds the same child objects, so checked flags set on them
                    // below are what the sub adapter shows.
                    subCategories.addAll(mainCategories.get(postion).getChildren());
                    selectedCategory=mainCategories.get(postion).getChildren().get(0);
                    // Rechecks the first child and unchecks the rest, so returning to a main
                    // category drops any earlier sub choice and matches selectedCategory above.
                    for (int i = 0; i < mainCategories.get(postion).getChildren().size(); i++) {
                        if (i==0){
                            mainCategories.get(postion).getChildren().get(i).setChecked(true);
                        }else{
                            mainCategories.get(postion).getChildren().get(i).setChecked(false);
                        }
                    }
                }
                mainAdapter.notifyDataSetChanged();
                subAdapter.notifyDataSetChanged();
            }
        });



        subAdapter.setOnItemClickListener(new WorkOrderCategoryAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int viewType, int postion) {
                for (int i=0;i<subCategories.size();i++){
                    if (i==postion){
                        subCategories.get(postion).setChecked(true);
                    }else{
                        subCategories.get(i).setChecked(false);
                    }
                }
                // Choosing a sub item leaves the main list alone, whose checked row already is
                // this item's parent.
                selectedCategory=subCategories.get(postion);
                subAdapter.notifyDataSetChanged();
            }
        });
        confirmView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewTrackerAgent.onClick(v);
                if (callBack != null) {
                   callBack.onDataChosen(selectedCategory);
                }
            }
        });
        mainRecycler.setAdapter(mainAdapter);
        subRecycler.setAdapter(subAdapter);
    }

    /**
     * Null or empty results leave the current lists untouched. Any other result replaces the lists,
     * and the first child of the first main category is auto-selected when it exists.
     */
    private void onCategoriesLoaded(ArrayList<CategoryBean> result) {
        if (result==null||result.isEmpty()) {
            return;
        } else {
            result.get(0).setChecked(true);
            selectedCategory=null;
            if (result.get(0).getChildren() != null && result.get(0).getChildren().size() > 0) {
                result.get(0).getChildren().get(0).setChecked(true);
                selectedCategory=result.get(0).getChildren().get(0);
            }
                // Stamps each child with its main category's name, so a chosen sub category
                // carries its parent's name to the callback.
                for (CategoryBean category : result) {
                    List<CategoryBean> childList = category.getChildren();
                    if(childList ==null||childList.isEmpty()){
                        continue;
                    }
                    for (CategoryBean subCategory:childList) {
                        subCategory.setParentName(category.getName());
                    }
                }
                mainCategories.clear();
                subCategories.clear();
                mainCategories.addAll(result);
                // When the first main category has no children the sub list stays empty.
                if (result.get(0).getChildren() != null) {
                    subCategories.addAll(result.get(0).getChildren());
                }
                mainAdapter.notifyDataSetChanged();
                subAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public View getView() {
        return view;
    }

    @Override
    public void setCallBack(IDataChooseCallBack<CategoryBean> iDataChooseCallBack) {
        this.callBack=iDataChooseCallBack;
    }

    @Override
    public void bindPresenter(BasePresenter basePresenter) {
        // The presenter must be a CategoryPresenter: another type throws ClassCastException at the
        // cast, and null throws NullPointerException at the call.
        CategoryPresenter categoryPresenter= (CategoryPresenter) basePresenter;
        categoryPresenter.loadCategories(resultListener);

    }
}
