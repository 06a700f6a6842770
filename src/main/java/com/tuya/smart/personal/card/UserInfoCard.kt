/*
 * Shows the user's profile card: bindData parses the JSON into a UserInfoCardBean, and fillView
 * sets the avatar, name, tag, account line and arrow from that bean. fillView reads only the
 * stored bean, so bindData has to run first. Tapping anywhere on the card opens the personal info
 * route with the user's name and then records an analytics event.
 */
package com.tuya.smart.personal.card

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.widget.TextView
import androidx.cardview.widget.CardView
import com.alibaba.fastjson.JSON
import com.facebook.drawee.view.SimpleDraweeView
import com.tuya.community.dynamic.card.BaseCard
import com.tuya.community.dynamic.core.ComponentCallback
import com.tuya.community.dynamic.core.CardStyle
import com.tuya.community.dynamic.core.DynamicComponent
import com.tuya.smart.personal.R
import com.tuya.smart.personal.card.bean.UserInfoCardBean
import com.tuya.smart.uispecs.component.util.ClickThrottle
import org.json.JSONException
import unnamed.Analytics
import unnamed.Router

class UserInfoCard : BaseCard() {

    private var userInfoCardBean: UserInfoCardBean? = null

    override fun inflateLayout(context: Context, cardView: CardView) {
        cardView.addView(
            LayoutInflater.from(context).inflate(
                R.layout.community_personal_center_userinfo,
                null
            )
        )
    }

    /**
     * The lint suppression covers setting backgroundTintList on the tag view.
     */
    @SuppressLint("NewApi")
    override fun fillView(contentView: View) {
        val ifvHeadPicUrl: SimpleDraweeView = contentView.findViewById(R.id.iv_head_pic_url)
        // An empty iconURL is treated the same as null, so the default portrait is used instead of
        // loading an empty URI.
        val iconURL = if (userInfoCardBean?.iconURL.isNullOrEmpty()) null else userInfoCardBean?.iconURL
        if (iconURL != null) {
            ifvHeadPicUrl.setImageURI(iconURL)
        } else {
            // The fallback first reads the theme attribute user_default_portrait. getResourceId
            // returns -1 when the theme does not define it, or drawableId is null when there is no
            // context, and either case uses the bundled default icon.
            val tyArray = context?.obtainStyledAttributes(
                intArrayOf(R.attr.user_default_portrait)
            )
            val drawableId = tyArray?.getResourceId(0, -1)
            if (drawableId != null && drawableId != -1) {
                ifvHeadPicUrl.setImageResource(drawableId)
            } else {
                ifvHeadPicUrl.setImageResource(R.drawable.personal_user_icon_default)
            }
            // The TypedArray is recycled after its single read.
            tyArray?.recycle()
        }

        contentView.findViewById<TextView>(R.id.tv_nick_name).text =
            userInfoCardBean?.name

        contentView.findViewById<TextView>(R.id.tv_user_real_name_status).apply {
            text = userInfoCardBean?.tagName
            // Color.parseColor accepts strings such as "#FF0000" and throws
            // IllegalArgumentException for text it cannot parse. A null tagColor leaves the
            // current tint unchanged.
            userInfoCardBean?.tagColor?.let {
                backgroundTintList = ColorStateList.valueOf(Color.parseColor(it))
            }
        }

        contentView.findViewById<TextView>(R.id.tv_user_account).text =
            userInfoCardBean?.subtitle

        // The arrow is visible only when showArrow is exactly true. A null bean hides it.
        contentView.findViewById<View>(R.id.iv_arrow).visibility =
            if (userInfoCardBean?.showArrow == true) VISIBLE else GONE

        // The listener is on the whole content view, so a tap anywhere on the card triggers
        // navigation.
        ClickThrottle.setOnClickListener(contentView) { onUserInfoClick(this@UserInfoCard, it) }
    }

    override fun bindData(data: String, callback: ComponentCallback<DynamicComponent>?) {
        userInfoCardBean = JSON.parseObject(data, UserInfoCardBean::class.java)
    }

    @Throws(JSONException::class)
    override fun createData(data: String): CardStyle {
        val style = CardStyle()
        style.parseJson(data)
        return style
    }

    /**
     * 点击了个人信息，跳转到个人信息界面
     */
    private fun onUserInfoClick(card: UserInfoCard, view: View) {
        // 1.跳转账户详情页
        val request = Router.request(card.context, "personal_info")
        // The name may be null when no bean was bound. The tracking call runs after the route is
        // opened.
        Router.open(request.withParam("name", card.userInfoCardBean?.name))

        // 2.埋点
        Analytics.track("4ZQYrYdB3lxXsCuPYWpyg")
    }
}
