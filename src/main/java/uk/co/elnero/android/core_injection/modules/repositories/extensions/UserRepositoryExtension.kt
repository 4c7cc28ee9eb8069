package uk.co.elnero.android.core_injection.modules.repositories.extensions

import kotlinx.coroutines.runBlocking
import retrofit2.HttpException
import rx.Observable
import rx.schedulers.Schedulers
import uk.co.elnero.android.core_data.backend.models.User
import uk.co.elnero.android.core_injection.modules.repositories.repositories.UserRepository

/**
 * Sends the changed fields of the signed-in user (null fields stay as they are) and stores the user
 * the backend returns. Runs on an I/O thread.
 */
fun UserRepository.updateUser(user: User): Observable<User> = Observable.fromCallable {
    val response = runBlocking { api.updateUser(user) } ?: throw IllegalStateException("No response")
    if (!response.isSuccessful) throw HttpException(response)
    response.body()!!.also { db.saveCurrentUser(it) }
}.subscribeOn(Schedulers.io())
