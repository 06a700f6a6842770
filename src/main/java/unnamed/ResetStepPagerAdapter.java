package unnamed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.tuya.smart.activator.guide.api.bean.LinkModeStepBean;
import com.tuya.smart.deviceconfig.base.fragment.ResetDeviceFullPageFragment;

import java.util.List;

/**
 * The pages of the paged reset guide, one a step; each page is the reset guide page of the device's link mode.
 */
public class ResetStepPagerAdapter extends FragmentPagerAdapter {

    private final List<LinkModeStepBean> steps;

    public ResetStepPagerAdapter(FragmentManager fm, List<LinkModeStepBean> steps, String videoUrl, int linkModeType) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.steps = steps;
    }

    @Override
    public Fragment getItem(int position) {
        return new ResetDeviceFullPageFragment();
    }

    @Override
    public int getCount() {
        return steps.size();
    }
}
