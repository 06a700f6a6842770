package com.tuya.smart.uispec.list.plug.text.clickable;

import com.tuya.smart.uispec.list.operate.IOperator;
import com.tuya.smart.uispec.list.plug.text.OnTextItemClickListener;

/** A row's click handling: the listener told of a tapped row's item, and the operator that makes the row tappable. */
public interface IClickAble {
    void a(OnTextItemClickListener listener);

    IOperator a();
}
