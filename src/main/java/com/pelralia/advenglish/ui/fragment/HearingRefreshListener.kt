/*
 * Dialog callback that ignores the CommonDialog it receives and asks the given HearingFragment to
 * refresh its data.
 */
package com.pelralia.advenglish.ui.fragment

import com.pelralia.advenglish.ui.dialog.CommonDialog

class HearingRefreshListener(private val fragment: HearingFragment) : Function1<CommonDialog, Unit> {
    override fun invoke(dialog: CommonDialog) {
        fragment.refreshData()
    }
}
