package unnamed

import androidx.recyclerview.widget.RecyclerView
import com.tuya.smart.common_card_api.CardViewController

/**
 * The row of a card list: the card's controller and its view.
 */
class CardViewHolder(val controller: CardViewController<*>) : RecyclerView.ViewHolder(controller.contentView)
