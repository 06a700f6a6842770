/*
 * Abstract base that joins BaseModel's context and handler setup to the IRightSettingModel
 * contract. Subclasses implement the interface methods and reuse this constructor.
 */
package unnamed;

import android.content.Context;

import com.tuya.smart.android.common.utils.SafeHandler;
import com.tuya.smart.android.mvp.model.BaseModel;
import com.tuya.smart.family.model.IRightSettingModel;

public abstract class RightSettingModelBase extends BaseModel implements IRightSettingModel {

  public RightSettingModelBase(Context context, SafeHandler handler) {
    super(context, handler);
  }
}
