package unnamed

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.tuya.smart.common_card_api.CardViewController

/**
 * A list of cards: each row holds the card controller that onCreateCardViewHolder makes.
 */
abstract class CardRecyclerAdapter<T>(protected val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    abstract fun onCreateCardViewHolder(context: Context, parent: ViewGroup, viewType: Int): CardViewController<T>

    abstract fun onBindCardViewHolder(holder: CardViewHolder, position: Int)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        CardViewHolder(onCreateCardViewHolder(context, parent, viewType))
}
