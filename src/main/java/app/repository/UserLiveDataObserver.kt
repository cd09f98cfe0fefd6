package app.repository

import androidx.lifecycle.Observer
import app.store2.UserFragment

/** Observes the user forever only to keep the user LiveData active; the value itself is unused. */
class UserLiveDataObserver : Observer<UserFragment?> {
    override fun onChanged(user: UserFragment?) = Unit
}
