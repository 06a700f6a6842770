/*
 * Supplies exactly two pages: scenes at position 0 and automations at position 1. Each page is a
 * fresh SceneListFragment created for its position and given the shared selection listener.
 */
package unnamed;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.tuya.smart.family.R;
import com.tuya.smart.family.adapter.SceneAdapter;
import com.tuya.smart.family.fragment.SceneListFragment;

public class SceneFragmentPagerAdapter extends BaseFragmentPagerAdapter {
    /**
     * Used only to load the page titles.
     */
    private Context context;
    private SceneAdapter.OnSelectionChangeListener listener;

    public SceneFragmentPagerAdapter(Context context, FragmentManager supportManager, SceneAdapter.OnSelectionChangeListener listener) {
        super(supportManager);
        this.context = context;
        this.listener = listener;
    }

    @Override
    public Fragment getItem(int position) {
        SceneListFragment sceneListFragment = SceneListFragment.newInstance(position);
        sceneListFragment.setOnSelectionChangeListener(listener);
        return sceneListFragment;
    }

    @Override
    public int getCount() {
        return 2;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Any position other than 0 gets the automation title, which fits getCount fixing the page
        // count at two.
        if (position == 0) {
            return context.getString(R.string.ty_scene);
        } else {
            return context.getString(R.string.ty_automatic);
        }
    }
}
