/*
 * Holds the views of the one-code pass screen, each found once by id from the given root in the
 * constructor, plus the view model a caller sets. The views are public finals for the holder of
 * the binding to fill and wire, and bindViews does nothing.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tuya.smart.community.qrcode.view.R;
import com.tuya.smart.community.qrcode.view.viewmodel.CommunityQRCodeViewModel;

/** Binding of activity_community_qrcode: the back and refresh buttons, the title, the code, the scenes. */
public class CommunityQRCodeBinding extends LayoutBinding {
    public final View backButton;
    public final TextView titleText;
    public final ImageView qrCodeImage;
    public final View refreshButton;
    public final RecyclerView sceneRecyclerView;
    private CommunityQRCodeViewModel viewModel;

    /**
     * Each lookup runs once. findViewById gives null for an id the inflated layout lacks, and that
     * null stays in the final field.
     */
    public CommunityQRCodeBinding(View root) {
        super(root);
        backButton = root.findViewById(R.id.iv_back);
        titleText = root.findViewById(R.id.tv_title);
        qrCodeImage = root.findViewById(R.id.iv_qrcode);
        refreshButton = root.findViewById(R.id.tv_refresh);
        sceneRecyclerView = root.findViewById(R.id.rv_scene);
    }

    public CommunityQRCodeViewModel getViewModel() {
        return viewModel;
    }

    public void setViewModel(CommunityQRCodeViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    protected void bindViews() {
    }
}
