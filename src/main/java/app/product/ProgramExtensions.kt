package app.product

import app.translations.TranslationKeys
import com.tv5.common.models.Program
import app.time.formatScheduleShort
import domain.date.DateValue
import domain.date.parse
import app.i18n.Translator

/**
 * Возвращает локализованное время/label для программы.
 */
fun Program.getScheduleTimeLabel(i18N: Translator): String {
    // A null start time is passed to the parser as an empty string.
    val data = DateValue.parse(startsAt.orEmpty())
    return data.formatScheduleShort(i18N)
}

/**
 * Subtitle для программы в расписании.
 *
 * Если у сезона продукта есть title — возвращает title программы или продукта.
 */
fun Program.getProgramSubtitleLabel(): String? {
    // A subtitle is produced only when the product's season has a title.
    if (product?.season?.title == null) return null
    return title ?: product?.title
}

/**
 * Title для программы в расписании.
 *
 * Приоритет: заголовок сезона продукта → program → product → "to be determined".
 */
fun Program.resolveScheduleTitle(i18N: Translator): String {
    // getScheduleTitle never returns null, so the fallbacks below apply only when there is no
    // product, no season or no season title.
    val seasonTitle = if (product?.season?.title != null) product?.getScheduleTitle(i18N) else null
    return seasonTitle ?: title ?: product?.title
        ?: i18N.translate(TranslationKeys.SCHEDULE_TO_BE_DETERMINED)
}
