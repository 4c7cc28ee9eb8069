package uk.co.elnero.android.core_injection.modules.repositories.extensions

import com.contentful.java.cda.CDAEntry
import rx.Single
import rx.schedulers.Schedulers
import uk.co.elnero.android.core_data.backend.models.contentful.inapp_tips.TipModel
import uk.co.elnero.android.core_injection.modules.repositories.repositories.ContentRepository

/**
 * The in-app tips of a screen from the CMS (entries of type "inappTip"), in the order of tipIds;
 * ids the CMS does not have are left out.
 */
fun ContentRepository.getInappTipsObservable(screen: String, tipIds: List<String>): Single<List<TipModel>> = Single.fromCallable {
    val entries = cdaClient.fetch(CDAEntry::class.java)
        .withContentType("inappTip")
        .where("fields.screen", screen)
        .all()
        .items()
        .filterIsInstance<CDAEntry>()
    tipIds.mapNotNull { id ->
        entries.firstOrNull { it.getField<String>("tipId") == id }
            ?.let { TipModel(id, it.getField<String>("title"), it.getField<String>("description")) }
    }
}.subscribeOn(Schedulers.io())
