package com.tuya.smart.personal.account.security.plug.cell.base

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * One cell of the account security list: it makes its row's holder and binds it.
 */
abstract class BaseArcherCell<VH : RecyclerView.ViewHolder> {

    abstract fun onCreateViewHolder(group: ViewGroup): VH

    abstract fun onBindViewHolder(holder: VH)
}
