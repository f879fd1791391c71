/*
 * Handles clicks from a one-button VIP tips dialog: OK dismisses the dialog and then calls
 * setHomeItem on the fragment's HomeActivity, if the activity is not null; the close and speaker
 * clicks do nothing.
 */
package com.pelralia.advenglish.ui.fragment

import com.pelralia.advenglish.ui.activity.HomeActivity
import com.pelralia.advenglish.ui.dialog.OneButtonDialog

class HearingFilterDataListener(
    private val vipTipsDialog: OneButtonDialog,
    private val fragment: HearingFragment
) : OneButtonDialog.OnClickBottomListener {
    override fun onOkClick() {
        vipTipsDialog.dismiss()
        (fragment.activity as HomeActivity?)?.setHomeItem()
    }

    override fun onCloseClick() {

    }

    override fun onSpeakerClick() {
    }
}
