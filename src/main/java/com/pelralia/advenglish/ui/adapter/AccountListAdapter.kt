/*
 * Lists the saved login accounts with the signed-in account first. Outside edit mode it adds a
 * trailing row that opens phone login. Tapping an account row switches to that account, or deletes
 * it when isEdit is set. Both paths read the stored accounts from AccountManager and find the
 * signed-in one by phone number through getCurrentAccount. They index the stored accounts with the
 * displayed position, so they rely on storage and list having the same order, which
 * moveCurrentAccountToFirst restores at construction and after each removal.
 */
package com.pelralia.advenglish.ui.adapter

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.pelralia.advenglish.R
import com.pelralia.advenglish.bean.AccountManager
import com.pelralia.advenglish.bean.LoginAccountBean
import com.pelralia.advenglish.constants.Constants
import com.pelralia.advenglish.ui.activity.HomeActivity
import com.pelralia.advenglish.ui.activity.LoginPhoneActivity
import com.pelralia.advenglish.util.SPUtil

class AccountListAdapter(private val context: Context, var list: ArrayList<LoginAccountBean>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * When true, the add row is dropped and tapping a row deletes instead of switching; it is a
     * plain var, so callers must notify the adapter after changing it.
     */
    var isEdit = false

    init {
        moveCurrentAccountToFirst()
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val accountView =
            LayoutInflater.from(context)
                .inflate(R.layout.item_account_manager, parent, false)
        return object : RecyclerView.ViewHolder(accountView) {}
    }

    override fun getItemCount(): Int {
        // Outside edit mode one extra row follows the accounts: with 3 accounts there are 4 rows,
        // and position 3 is the add row.
        return if (isEdit) list.size else list.size + 1
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        val tvName = holder.itemView.findViewById<TextView>(R.id.tv_name)
        val tvPhone = holder.itemView.findViewById<TextView>(R.id.tv_phone)
        val tvAdd = holder.itemView.findViewById<TextView>(R.id.tv_add)
        val ivAvatar = holder.itemView.findViewById<ImageView>(R.id.iv_avatar)
        val ivAdd = holder.itemView.findViewById<ImageView>(R.id.iv_add)
        val ivSwitch = holder.itemView.findViewById<ImageView>(R.id.iv_switch)
        val vDivide = holder.itemView.findViewById<View>(R.id.v_divide)
        // Holders are reused, so the add text and icon are hidden on every row except the add row.
        if (isEdit || position != list.size) {
            tvAdd.visibility = View.GONE
            ivAdd.visibility = View.GONE
        } else {
            tvAdd.visibility = View.VISIBLE
            ivAdd.visibility = View.VISIBLE
        }
        // The divider shows under every row except the last, so rows 0 to 2 of 4 show it.
        vDivide.visibility = if (position < itemCount - 1) View.VISIBLE else View.INVISIBLE
        // The lambda keeps the position from bind time, and removals end with notifyDataSetChanged
        // so rows are rebound with fresh positions.
        holder.itemView.setOnClickListener {
            // Position list.size can only be tapped outside edit mode, where it is the add row.
            if (position == list.size) {
                val intent = Intent(context, LoginPhoneActivity::class.java)
                intent.putExtra("isFromSwitchAccount", true)
                context.startActivity(intent)
            } else {
                if (isEdit) {
                    removeAccount(position)
                } else {
                    switchAccount(position)
                }
            }
        }
        tvName.visibility = if (position < list.size) View.VISIBLE else View.GONE
        ivAvatar.visibility = if (position < list.size) View.VISIBLE else View.GONE
        tvPhone.visibility = if (position < list.size) View.VISIBLE else View.GONE
        if (position < list.size) {
            val account = list[position]
            // The signed-in account always shows the current-account icon, even while editing;
            // other rows show the clear icon only in edit mode.
            if (account.phoneNum == SPUtil.getUserBean(context).phoneNumber) {
                ivSwitch.visibility = View.VISIBLE
                ivSwitch.setImageResource(R.drawable.ic_current_account)
            } else if (isEdit) {
                ivSwitch.visibility = View.VISIBLE
                ivSwitch.setImageResource(R.drawable.ic_account_clear)
            } else {
                ivSwitch.visibility = View.GONE
            }
            tvName.text = account.name
            tvPhone.text = account.phoneNum
            ivAvatar.setImageResource(R.mipmap.ic_launcher)
        } else {
            ivSwitch.visibility = View.GONE
        }
    }

    /**
     * Returns without change when the target is the signed-in account; otherwise it removes the
     * same index from list and from AccountManager.
     */
    private fun removeAccount(position: Int) {
        if (position >= 0 && position < list.size) {
            val accountManager = AccountManager(context)
            val accounts = accountManager.getAccounts().toMutableList()
            val currentAccount = getCurrentAccount(accounts)
            if (currentAccount != null && accounts[position].phoneNum == currentAccount.phoneNum) {
                return
            }
            list.removeAt(position)
            notifyItemRemoved(position)
            accountManager.deleteAccount(position)
            moveCurrentAccountToFirst()
            notifyDataSetChanged()
        }
    }

    /**
     * Returns if the tapped account is already current. Otherwise it saves the stored accounts
     * with the still-signed-in account at index 0, stores the selected sid under Constants.SP.SID
     * and restarts at HomeActivity.
     */
    private fun switchAccount(position: Int) {
        if (position >= 0 && position < list.size) {
            val accountManager = AccountManager(context)
            val accounts = accountManager.getAccounts()
            val selectedAccount = accounts[position]
            val currentAccount = getCurrentAccount(accounts)
            if (currentAccount != null && selectedAccount.phoneNum == currentAccount.phoneNum) {
                return
            }
            currentAccount?.let {
                accounts.remove(it)
                accounts.add(0, it)
            }
            list = accounts
            accountManager.saveAccounts(accounts)
            SPUtil.setStringValue(context, Constants.SP.SID, selectedAccount.sid)
            // finishAffinity exists only on Activity; for other contexts only the intent flags
            // apply.
            if (context is Activity) {
                context.finishAffinity()
            }
            val intent = Intent(context, HomeActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }

    /**
     * Returns the first account whose phone number equals the saved user's, or null when none
     * match or the list is empty.
     */
    private fun getCurrentAccount(accounts: List<LoginAccountBean>): LoginAccountBean? {
        for (account in accounts) {
            if (account.phoneNum == SPUtil.getUserBean(context).phoneNumber) {
                return account
            }
        }
        return null
    }

    /**
     * For stored order B, A, C with A signed in, the result is A, B, C in storage and list;
     * nothing is written when the account is absent or already first.
     */
    private fun moveCurrentAccountToFirst() {
        val accountManager = AccountManager(context)
        val accounts = accountManager.getAccounts().toMutableList()
        val currentAccount = getCurrentAccount(accounts)
        if (currentAccount != null) {
            val index = accounts.indexOf(currentAccount)
            if (index != -1 && index != 0) {
                accounts.removeAt(index)
                accounts.add(0, currentAccount)
                list = accounts as ArrayList<LoginAccountBean>
                notifyDataSetChanged()
                accountManager.saveAccounts(accounts)
            }
        }
    }
}
