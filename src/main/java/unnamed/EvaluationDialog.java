/*
 * Provides a rating form with a star row, a comment box with a live character counter, and confirm
 * and cancel buttons. Confirm sends a WorkOrderEvaluateRequestBean holding the trimmed comment and
 * the star score to the callback, but only once the score is above zero; cancel just reports
 * onCancel. bindPresenter resets the form for reuse by taking the starting score from a
 * WorkOrderEvaluatePresenter and clearing the comment.
 */
package unnamed;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.tuya.android.tracker.core.ViewTrackerAgent;
import com.tuya.smart.android.mvp.presenter.BasePresenter;
import com.tuya.smart.community.work_order.R;
import com.tuya.smart.community.workorder.bean.WorkOrderEvaluateRequestBean;
import com.tuya.smart.community.workorder.view.viewinterface.IDataChooseCallBack;
import com.tuya.smart.community.workorder.view.viewinterface.IViewProvider;
import com.tuya.smart.community.workorder.weiget.StarLinearLayout;

public class EvaluationDialog implements IViewProvider<WorkOrderEvaluateRequestBean> {
    /**
     * Appears only as the denominator of the counter, so 12 typed characters show 12/50.
     */
    final int maxLength=50;
    private Context context;
    private StarLinearLayout starLayout;
    private EditText inputEdit;
    private TextView lengthText;
    private TextView confirmView;
    private TextView cancelView;
    private View view;
    private IDataChooseCallBack<WorkOrderEvaluateRequestBean> callBack;
    public EvaluationDialog(Context context) {
        this.context = context;
        view = LayoutInflater.from(context).inflate(R.layout.include_evaluation_dialog, null);
        inputEdit = (EditText) view.findViewById(R.id.et_evaluation);
        starLayout = (StarLinearLayout) view.findViewById(R.id.sl_star);
        lengthText = view.findViewById(R.id.tv_input_length);
        cancelView = view.findViewById(R.id.tv_cancel);
        confirmView = view.findViewById(R.id.tv_confirm);
        ViewClickUtils.setClickListener(cancelView, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewTrackerAgent.onClick(v);
                if (callBack != null) {
                    callBack.onCancel();
                }
            }
        });
        ViewClickUtils.setClickListener(confirmView, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewTrackerAgent.onClick(v);
                if (callBack != null) {
                    // A score of zero or below makes the tap do nothing, with no message, until a
                    // star is chosen.
                    if (!hasScore()) {
                        return;
                    }
                    WorkOrderEvaluateRequestBean bean=new WorkOrderEvaluateRequestBean();
                    bean.setContent(inputEdit.getText().toString().trim());
                    // The int cast drops any fractional part of the score.
                    bean.setServiceEvaluate((int) starLayout.getScore());
                    callBack.onDataChosen(bean);
                }
            }
        });

        inputEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Counts characters after every edit, including the setText("") in bindPresenter,
                // which resets the counter to 0/50.
                lengthText.setText(s.length() + "/" + maxLength);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        starLayout.setChangeListener(new StarLinearLayout.ChangeListener() {
            @Override
            public void onStarChanged(int score) {

            }
        });
    }

    @Override
    public View getView() {
        return view;
    }

    @Override
    public void setCallBack(IDataChooseCallBack<WorkOrderEvaluateRequestBean> callBack) {
        this.callBack=callBack;
    }

    @Override
    public void bindPresenter(BasePresenter presenter) {
      // Any other presenter type, or null, leaves the stars as they were.
      if (starLayout!=null&&presenter!=null&& presenter instanceof WorkOrderEvaluatePresenter){
        WorkOrderEvaluatePresenter evaluatePresenter=(WorkOrderEvaluatePresenter)presenter;
        // A negative rating on the presenter starts the form at zero stars, which hasScore treats
        // as no score.
        if (evaluatePresenter.rating<0){
            starLayout.setScore(0);
        }else{
            starLayout.setScore(evaluatePresenter.rating);
        }
      }
      if (inputEdit!=null){
          inputEdit.setText("");
          inputEdit.setHint(context.getResources().getString(R.string.order_evaluation_input_hit));
          inputEdit.setHintTextColor(context.getResources().getColor(R.color.hint));
      }
    }

    private boolean hasScore() {
        if (starLayout.getScore() <= 0) {

            return false;
        }
        return true;
    }
}
