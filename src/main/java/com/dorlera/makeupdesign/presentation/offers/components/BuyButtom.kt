/*
 * Draws the offer's footer as one centred column whose spacing and sizes follow the SizeClass.
 * Short screens get less padding and smaller link text, and tablets get a narrower, taller button.
 * The buy and close callbacks may be null, in which case a tap does nothing.
 */
package com.dorlera.makeupdesign.presentation.offers.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.dorlera.makeupdesign.R
import com.dorlera.makeupdesign.domain.ui.SizeClass
import com.dorlera.makeupdesign.presentation.offers.billing_utils.PRIVACY_URL
import com.dorlera.makeupdesign.presentation.offers.billing_utils.SubscriptionProduct
import com.dorlera.makeupdesign.presentation.offers.billing_utils.TOS_URL
import com.dorlera.makeupdesign.presentation.offers.utils.debounceClickable
import com.dorlera.makeupdesign.presentation.offers.utils.debounced
import com.dorlera.makeupdesign.presentation.offers.utils.openPrivacy
import com.dorlera.makeupdesign.presentation.offers.utils.openTos

/**
 * The offer's footer: the subscribe button (buys currentProduct through onBuy), the link that
 * closes the offer without buying, the subscription terms and the privacy / terms links. Taps are
 * debounced so a double tap starts one purchase flow.
 */
@Composable
internal fun BuyButtom(
    sc: SizeClass,
    modifier: Modifier,
    onBuy: (() -> Unit)?,
    closeOffer: (() -> Unit)?,
    currentProduct: MutableState<SubscriptionProduct?>
) {
    val context = LocalContext.current
    // Compact and normal heights share the smaller layout. For example, a normal-height phone gets
    // 10.dp of top padding and 13.sp link text, while other heights get 24.dp and 16.sp.
    val compact = sc.isCompactHeight || sc.isNormalHeight
    Column(
        modifier.fillMaxWidth().padding(horizontal = 16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Button(
            onClick = debounced(onClick = { onBuy?.invoke() }),
            modifier = Modifier
                .padding(top = if (compact) 10.dp else 24.dp)
                .fillMaxWidth(if (sc.isTablet) 0.7f else 0.9f)
                .height(if (sc.isTablet) 64.dp else 50.dp),
            shape = RoundedCornerShape(25.dp),
            colors = ButtonDefaults.buttonColors(containerColor = Color(0xFFFF5CA0)),
            content = buyButtonLabel
        )
        Text(
            stringResource(R.string.continue_without_sub_so),
            modifier = Modifier
                .padding(top = 10.dp)
                .debounceClickable { closeOffer?.invoke() },
            color = Color.Gray,
            fontSize = if (compact) 13.sp else 16.sp,
            textDecoration = TextDecoration.Underline
        )
        Text(
            stringResource(R.string.subscription_terms),
            modifier = Modifier.padding(top = 8.dp),
            color = Color.Gray,
            fontSize = 10.sp,
            textAlign = TextAlign.Center
        )
        Row(
            Modifier.padding(vertical = 8.dp),
            horizontalArrangement = Arrangement.spacedBy(24.dp)
        ) {
            Text(
                stringResource(R.string.privacy_policy),
                modifier = Modifier.debounceClickable { context.openPrivacy(PRIVACY_URL) },
                color = Color.Gray,
                fontSize = 11.sp,
                textDecoration = TextDecoration.Underline
            )
            Text(
                stringResource(R.string.terms_of_use),
                modifier = Modifier.debounceClickable { context.openTos(TOS_URL) },
                color = Color.Gray,
                fontSize = 11.sp,
                textDecoration = TextDecoration.Underline
            )
        }
    }
}
