package app.product

import app.product.ProductCategory.INSTANCE as ProductCategory

/**
 * Определяет контентный тип по строковому типу программы.
 */
object ProgramTypeResolver {

    /**
     * Преобразует строковый тип программы в [ContentTypedItem].
     *
     * Известные контентные типы (episodes/long_products/raltator/trailers)
     * сопоставляются напрямую. Все прочие значения (и null) дают long_products.
     */
    fun typeOf(rawType: String?): ContentTypedItem = when (rawType) {
        "episodes" -> ProductCategory.episodes
        "long_products" -> ProductCategory.longProducts
        "raltator" -> ProductCategory.raltator
        "trailers" -> ProductCategory.trailers
        else -> ProductCategory.longProducts
    }

    /**
     * Возвращает true, если тип отличается от long_products.
     */
    fun isNotDefaultType(rawType: String?): Boolean {
        // Null and unrecognised strings resolve to long_products, so they give false here; only
        // episodes, raltator and trailers give true.
        return typeOf(rawType) != ProductCategory.longProducts
    }
}
