/*
 * Optional product fields that addProductInfo puts into events; nulls are left out.
 */
package analytics2

data class ProductEventInfo(val title: String?,
                            val season: String?,
                            val episode: String?,
                            val keywords: String?)
