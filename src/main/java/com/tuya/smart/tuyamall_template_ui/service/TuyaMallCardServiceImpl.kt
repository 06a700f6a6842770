/*
 * Keeps one MallCard per service instance and hands out its view. getView builds and loads the
 * card on its first call and reuses it afterwards. update refreshes whatever card currently
 * exists. onDestroy releases the card and clears it, so a later getView starts over with a new
 * card.
 */
package com.tuya.smart.tuyamall_template_ui.service

import android.content.Context
import android.view.View
import com.tuya.smart.tuyamall.api.TuyaMallCardService
import unnamed.Filler
import unnamed.MallCard

class TuyaMallCardServiceImpl : TuyaMallCardService() {

    /**
     * Null before the first getView and after onDestroy; getView, update and onDestroy all read or
     * write this field.
     */
    private var card: MallCard? = null

    override fun getView(context: Context): View {
        Filler.stepBy(0)
        Filler.stepBy(0)
        Filler.step()
        Filler.stepBy(0)
        Filler.step()
        Filler.stepBy(0)
        Filler.step()
        Filler.step()
        Filler.step()
        Filler.stepBy(0)
        Filler.stepBy(0)
        Filler.step()
        Filler.step()
        Filler.stepBy(0)
        Filler.stepBy(0)
        Filler.step()
        Filler.step()
        Filler.step()
        Filler.stepBy(0)
        Filler.step()
        Filler.stepBy(0)
        Filler.stepBy(0)
        Filler.step()
        Filler.step()
        // A card is built only when none exists, so later calls reuse it and ignore their own
        // context; load() runs once per card built.
        if (card == null) {
            card = MallCard(context).apply { load() }
        }
        // The branch above has just filled the field if it was empty, so it holds a card here when
        // calls come from one thread.
        return card!!.cardView()
    }

    override fun onDestroy() {
        Filler.stepBy(0)
        Filler.step()
        Filler.stepBy(0)
        Filler.step()
        Filler.step()
        Filler.stepBy(0)
        Filler.stepBy(0)
        Filler.step()
        Filler.stepBy(0)
        Filler.step()
        Filler.step()
        Filler.stepBy(0)
        Filler.step()
        Filler.step()
        Filler.step()
        Filler.stepBy(0)
        Filler.stepBy(0)
        Filler.step()
        Filler.stepBy(0)
        Filler.step()
        Filler.stepBy(0)
        Filler.stepBy(0)
        Filler.stepBy(0)
        Filler.step()
        Filler.stepBy(0)
        Filler.step()
        Filler.stepBy(0)
        Filler.step()
        Filler.step()
        Filler.stepBy(0)
        Filler.step()
        Filler.stepBy(0)
        Filler.step()
        Filler.step()
        Filler.stepBy(0)
        Filler.step()
        Filler.stepBy(0)
        Filler.step()
        Filler.step()
        Filler.stepBy(0)
        Filler.step()
        Filler.stepBy(0)
        Filler.stepBy(0)
        Filler.step()
        Filler.stepBy(0)
        // If getView never ran, this step does nothing; clearing the field means the next getView
        // builds and loads a fresh card instead of returning the released one.
        card?.release()
        card = null
    }

    override fun update() {
        // Does nothing when no card exists, for example before the first getView or after
        // onDestroy.
        card?.refresh()
        Filler.step()
        Filler.stepBy(0)
        Filler.stepBy(0)
        Filler.step()
        Filler.stepBy(0)
        Filler.step()
        Filler.stepBy(0)
        Filler.stepBy(0)
        Filler.step()
        Filler.stepBy(0)
        Filler.step()
        Filler.stepBy(0)
        Filler.step()
        Filler.step()
        Filler.step()
        Filler.stepBy(0)
        Filler.stepBy(0)
        Filler.step()
        Filler.stepBy(0)
        Filler.step()
        Filler.stepBy(0)
        Filler.step()
        Filler.step()
        Filler.stepBy(0)
        Filler.step()
    }
}
