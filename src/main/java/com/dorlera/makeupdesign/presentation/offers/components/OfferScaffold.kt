/*
 * Builds a subscription offer screen by stacking a full-screen background, a top-aligned animation
 * and a bottom-aligned container holding the product cards and the buy button. One size class is
 * derived from the current configuration and passed to each child, and the caller's product state
 * and callbacks are forwarded unchanged.
 */
package com.dorlera.makeupdesign.presentation.offers.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource

import com.dorlera.makeupdesign.R
import com.dorlera.makeupdesign.domain.ui.SizeClass
import com.dorlera.makeupdesign.presentation.offers.billing_utils.SubscriptionProduct

/**
 * Offer screen layout. The callbacks are nullable and default to no-op lambdas; a null one does
 * nothing when its card or button is tapped.
 */
@Composable
internal fun OfferScaffold(
    onBuy: (() -> Unit)? = {},
    closeOffer: (() -> Unit)? = {},
    changeCurrentProduct: ((SubscriptionProduct) -> Unit)? = {},
    currentProduct: MutableState<SubscriptionProduct?>,
    weekProduct: SubscriptionProduct?,
    oneMonthProduct: SubscriptionProduct?
) {
    Scaffold {
        Box(Modifier, contentAlignment = Alignment.Center) {

            // Read on each recomposition, so a configuration change such as rotation recomputes it
            // for every child at once.
            val sc = SizeClass.from(LocalConfiguration.current)
            // Emitted first, so it is drawn beneath the later Box children; FillBounds stretches
            // it without keeping its aspect ratio.
            Image(
                painter = painterResource(R.drawable.offer_bc),
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.FillBounds
            )
            OfferAnimation(sc, Modifier.align(Alignment.TopCenter))

            OfferContainer(sc, Modifier.align(Alignment.BottomCenter)) {

                // The lambda passed here is never null, even when changeCurrentProduct is.
                Subs(
                    sizeClass = sc,
                    Modifier,
                    onSubClick = { changeCurrentProduct?.invoke(it) },
                    weekProduct = weekProduct,
                    oneMonthProduct = oneMonthProduct
                )
                // The caller's MutableState object itself is passed on, not a copy of its current
                // value.
                BuyButtom(
                    sc,
                    Modifier,
                    onBuy = onBuy,
                    closeOffer = closeOffer,
                    currentProduct = currentProduct
                )
            }
        }
    }
}
