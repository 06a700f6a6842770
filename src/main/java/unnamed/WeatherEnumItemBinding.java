/*
 * Binds the weather_enum_item layout, whose only required child is a single common cell. inflate
 * builds the layout and passes its root to bind. bind finds the cell by ID and throws an exception
 * naming that ID when it is absent.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tuya.smart.sceneui.R;
import com.tuya.smart.widget.common.cell.TYCommonCell;

public final class WeatherEnumItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TYCommonCell cellWeatherEnum;

  private WeatherEnumItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TYCommonCell cellWeatherEnum) {
    this.rootView = rootView;
    this.cellWeatherEnum = cellWeatherEnum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WeatherEnumItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.weather_enum_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeatherEnumItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cell_weather_enum;
      TYCommonCell cellWeatherEnum = rootView.findViewById(id);
      if (cellWeatherEnum == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a layout with another root type throws
      // ClassCastException even when the cell is found.
      return new WeatherEnumItemBinding((ConstraintLayout) rootView, cellWeatherEnum);
    }
    // Reached only when the cell lookup failed, so this name is always that of cell_weather_enum.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
