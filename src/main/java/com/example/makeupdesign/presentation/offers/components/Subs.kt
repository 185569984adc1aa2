/*
 * Renders a row of two selectable subscription plan cards, one-month and three-month, and reports
 * the chosen product to the caller. Subs keeps the choice as an index in a MutableState, 0 for one
 * month and 1 for three months. From that index it derives each card's selected, discount and
 * trial flags and passes them to the private Sub card. Tapping a card writes its index first, then
 * calls onSelect only if that card's product is non-null, so a tap before products load moves the
 * highlight without a callback. Sub draws the bordered card, dims it when unselected and can
 * overlay a badge on its top edge.
 */
package com.example.makeupdesign.presentation.offers.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.dorlera.makeupdesign.R
import com.example.makeupdesign.domain.ui.SizeClass
import com.example.makeupdesign.presentation.offers.billing_utils.SubscriptionProduct
import com.example.makeupdesign.presentation.offers.utils.debounceClickable

/**
 * Shared by the card border and the discount badge background, so changing it recolors both.
 */
private val AccentPurple = Color(0xFFA566FF)

/**
 * With the default, selection lives in state remembered here and starts on the one-month plan;
 * pass a hoisted state to read or preset the choice from outside.
 */
@Composable
fun Subs(
    sizeClass: SizeClass,
    modifier: Modifier = Modifier,
    onSelect: (SubscriptionProduct) -> Unit = {},
    selectedPlan: MutableState<Int> = remember { mutableStateOf(0) },
    monthProduct: SubscriptionProduct?,
    threeMonthsProduct: SubscriptionProduct?
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(top = if (sizeClass.isTablet) 30.dp else 24.dp),
        horizontalArrangement = Arrangement.spacedBy(if(sizeClass.isTablet) 16.dp else 12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The discount badge needs this card selected and a monthly price that is neither null nor
        // blank; a null product gives a null price, so no badge.
        Sub(
            title = stringResource(R.string.one_month),
            product = monthProduct,
            selected = selectedPlan.value == 0,
            showDiscount = selectedPlan.value == 0 && !monthProduct?.price.isNullOrBlank(),
            onClick = {
                selectedPlan.value = 0
                if (monthProduct != null) onSelect(monthProduct)
            },
            sizeClass = sizeClass,
            modifier = Modifier
                .weight(1f)
        )

        // The trial line needs this card selected and isTrialAvailable exactly true; a null
        // product yields null, which fails the == true check.
        Sub(
            title = stringResource(R.string.three_months),
            product = threeMonthsProduct,
            selected = selectedPlan.value == 1,
            showTrial = selectedPlan.value == 1 && (threeMonthsProduct?.isTrialAvailable == true),
            onClick = {
                selectedPlan.value = 1
                if (threeMonthsProduct != null) onSelect(threeMonthsProduct)
            },
            sizeClass = sizeClass,
            modifier = Modifier
                .weight(1f)
        )
    }
}

@Composable
private fun Sub(
    sizeClass: SizeClass,
    modifier: Modifier = Modifier,
    title: String,
    product: SubscriptionProduct?,
    selected: Boolean = false,
    showDiscount: Boolean = false,
    showTrial: Boolean = false,
    onClick: () -> Unit = {}
) {
    // Alpha applies to the whole card including the badge, so an unselected card and its badge
    // both fade to half opacity.
    Box(
        modifier = modifier.alpha(if (selected) 1.0f else 0.5f),
        contentAlignment = Alignment.TopCenter
    ) {
        // The 11.dp top padding pushes the bordered area down inside the outer Box, so the
        // TopCenter badge straddles the top border. Only this bordered area handles the debounced
        // click; the badge overlay does not.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 11.dp)
                .height(if (sizeClass.isTablet) 100.dp else 86.dp)
                .border(
                    width = 2.dp,
                    color = AccentPurple,
                    shape = RoundedCornerShape(8.dp)
                )
                .debounceClickable { onClick() },
            contentAlignment = Alignment.Center
        ) {
            Column(
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = title,
                    color = Color.Black,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = FontFamily(Font(R.font.tinos_regular)),
                    textAlign = TextAlign.Center
                )

                // The "..." placeholder appears only while the product is null; a non-null but
                // blank price is shown as it is.
                val price = product?.price ?: "..."
                Text(
                    text = price,
                    color = Color.Black,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = FontFamily(Font(R.font.tinos_regular)),
                    textAlign = TextAlign.Center,
                    modifier = Modifier.padding(top = 4.dp)
                )

                // Only the three-month card is ever given showTrial, so only it can show this
                // line.
                if (showTrial) {
                    Text(
                        text = stringResource(R.string.three_days_for_free),
                        color = Color.Black.copy(alpha = 0.5f),
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Normal,
                        fontFamily = FontFamily(Font(R.font.tinos_regular)),
                        textAlign = TextAlign.Center,
                        modifier = Modifier.padding(top = 6.dp)
                    )
                }
            }
        }

        // Badge overlapping the top edge of the card
        if (showDiscount) {
            // No offset is applied: the badge sits at the outer Box's top, and only the card's
            // 11.dp padding makes it overlap the border.
            Box(
                modifier = Modifier
                    .align(Alignment.TopCenter)
                    .background(AccentPurple, RoundedCornerShape(5.dp))
                    .padding(horizontal = 12.dp, vertical = 2.dp),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = stringResource(R.string.fifty_percent_off),
                    color = Color.White,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Bold
                )
            }
        }
    }
}
