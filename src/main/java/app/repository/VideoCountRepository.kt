package app.repository

import flow.Flow

/**
 * The products whose video the user started, counted.
 */
interface VideoCountRepository {
    fun addProductId(productId: String)

    fun read(): Flow<Int>
}
