/*
 * Renders a row of two subscription offer cards, one week and one month, and tracks which of the
 * two the user has picked. Subs keeps the selected index in remembered state. It hands each Sub
 * card an isSelected flag and an onSelect lambda; that lambda updates the index and forwards the
 * matching product to onSubClick. Sub stacks a blurred copy of the card art, the art itself and up
 * to three texts in a Box. Artwork, padding and the trial banner change with whether the product
 * offers a trial, and sizes grow on tablets. A null product still renders and can be selected, but
 * it shows a placeholder price and never reaches onSubClick.
 */
package com.dorlera.makeupdesign.presentation.offers.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.blur
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.dorlera.makeupdesign.R
import com.dorlera.makeupdesign.domain.ui.SizeClass
import com.dorlera.makeupdesign.presentation.offers.billing_utils.SubscriptionProduct
import com.dorlera.makeupdesign.presentation.offers.utils.debounceClickable

/**
 * The month card starts out selected, but onSubClick fires only from a tap, so that initial
 * selection is never reported to the caller until the user taps a card.
 */
@Composable
fun Subs(
    sizeClass: SizeClass,
    modifier: Modifier = Modifier,
    onSubClick: (SubscriptionProduct) -> Unit = {},
    weekProduct: SubscriptionProduct?,
    oneMonthProduct: SubscriptionProduct?
) {

    // Index 0 means the week card and 1 the month card. Plain remember keeps the value across
    // recompositions but not across configuration changes, because it is not rememberSaveable.
    var selectedSubIndex by remember {
        mutableStateOf(1)
    }

    Row(
        modifier = modifier
            .padding(
                top = when {
                    // Compact and normal heights both get 1.dp of top padding, and any other
                    // height class gets 18.dp.
                    sizeClass.isCompactHeight -> 1.dp
                    sizeClass.isNormalHeight -> 1.dp
                    else -> 18.dp
                }
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {

        // On tablets this card gets 15.dp of end padding and the next card 15.dp of start padding,
        // which leaves 30.dp between them.
        Sub(
            sizeClass = sizeClass,
            modifier = if (sizeClass.isTablet) Modifier.padding(end = 15.dp) else Modifier,
            productName = stringResource(R.string.one_week),
            product = weekProduct,
            isSelected = selectedSubIndex == 0,
            onSelect = {
                selectedSubIndex = 0
                if (weekProduct != null) {
                    // The index is set before the null check, so a card whose product is still
                    // null can appear selected without the caller being told.
                    onSubClick(weekProduct)
                }
            }
        )

        Sub(
            sizeClass = sizeClass,
            modifier = if (sizeClass.isTablet) Modifier.padding(start = 15.dp) else Modifier,
            productName = stringResource(R.string.one_month),
            product = oneMonthProduct,
            isSelected = selectedSubIndex == 1,
            onSelect = {
                selectedSubIndex = 1
                if (oneMonthProduct != null) {
                    onSubClick(oneMonthProduct)
                }
            }
        )

    }

}

/**
 * Draws one offer card, choosing its artwork, text positions and banner from the trial flag, the
 * selection flag and the tablet size class.
 */
@Composable
private fun Sub(
    sizeClass: SizeClass,
    modifier: Modifier = Modifier,
    productName: String,
    product: SubscriptionProduct?,
    isSelected: Boolean = false,
    onSelect: () -> Unit = {}
) {
    // Tablet cards get a fixed 180 by 130 dp size, while phone cards size to their content. A card
    // without a trial gets 10.dp of top padding, so it sits 10.dp lower than a trial card in the
    // same row.
    Card(
        modifier = (
                if (sizeClass.isTablet)
                    modifier
                        .width(180.dp)
                        .height(130.dp)
                else modifier
                )
            .padding(top = if (product?.isTrialAvailable == true) 0.dp else 10.dp)
            .debounceClickable(onClick = { onSelect() }),
        colors = CardDefaults.cardColors(
            containerColor = Color.Transparent
        )
    ) {
        // Both painters are resolved on every composition. The trial flag picks the artwork
        // family, and isSelected later picks active or inactive.
        val inactiveIcon = painterResource(
            id = if (product?.isTrialAvailable == true)
                R.drawable.offer_sub_trial_inactive else R.drawable.offer_sub_inactive
        )

        val activeIcon = painterResource(
            id = if (product?.isTrialAvailable == true)
                R.drawable.offer_sub_trial_active else R.drawable.offer_sub_active
        )

        val icon = if (isSelected) activeIcon else inactiveIcon

        Box(
            modifier = if (sizeClass.isTablet) Modifier
                .fillMaxWidth()
                .padding(top = 6.dp) else Modifier,
            contentAlignment = Alignment.Center
        ) {

            // The same painter is drawn twice: first here as a blurred, tinted Icon, then sharp as
            // the Image below. Because a Box draws later children on top, the blurred copy shows
            // as a halo behind the art.
            Icon(
                painter = if (isSelected) activeIcon else inactiveIcon,
                contentDescription = null,
                modifier = Modifier
                    .scale(if (sizeClass.isTablet) 1.25f else 1f)
                    .offset(x = 0.dp, y = 0.dp)
                    .blur(radius = 3.dp)
                    .align(Alignment.Center),
                tint = Color(1096240093722)
            )

            Image(
                painter = icon,
                contentDescription = null,
                modifier = Modifier
                    .scale(if (sizeClass.isTablet) 1.25f else 1f)
                    .align(Alignment.Center)
            )

            // The font family is rebuilt each time the card recomposes, and both the name and
            // price texts use it.
            val tinos = FontFamily(Font(R.font.tinos_regular))
            // The free-days banner sits at the top centre and appears only when the product
            // reports a trial.
            if (product?.isTrialAvailable == true) {
                Text(
                    text = stringResource(R.string.three_days_for_free),
                    modifier = Modifier
                        .align(Alignment.TopCenter)
                        .padding(top = if (sizeClass.isTablet) 2.dp else 10.dp),
                    fontSize = if (sizeClass.isTablet) 12.sp else 11.sp,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center
                )
            }

            // The tablet branch is checked first, so tablets always lift the name 26.dp whatever
            // the trial flag. On a phone, a trial card lifts it 13.dp and a non-trial card 24.dp.
            // The text is white when selected and black otherwise.
            Text(
                text = productName,
                modifier = Modifier
                    .align(Alignment.Center)
                    .padding(
                        bottom = when {
                            sizeClass.isTablet -> 26.dp
                            product?.isTrialAvailable == true -> 13.dp
                            else -> 24.dp
                        }
                    ),
                fontSize = if (sizeClass.isTablet) 22.sp else 16.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center,
                fontFamily = tinos,
                color = if (isSelected) Color.White else Color.Black
            )

            // While the product is null the price reads "...". It sits at the bottom centre,
            // raised 12.dp on phones and 2.dp on tablets.
            Text(
                text = product?.price ?: "...",
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .padding(
                        bottom = if (sizeClass.isTablet) 2.dp else 12.dp
                    ),
                fontSize = if (sizeClass.isTablet) 16.sp else 14.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center,
                color = Color.Black,
                fontFamily = tinos
            )
        }
    }
}
