/*
 * Model bound to a context and handler that issues no requests and has nothing to release in
 * onDestroy.
 */
package unnamed;

import android.content.Context;

import com.tuya.smart.android.common.utils.SafeHandler;
import com.tuya.smart.android.mvp.model.BaseModel;

public class MyHouseListModelImpl extends BaseModel{
    public MyHouseListModelImpl(Context context, SafeHandler handler) {
        super(context, handler);
    }



    @Override
    public void onDestroy() {

    }

}
