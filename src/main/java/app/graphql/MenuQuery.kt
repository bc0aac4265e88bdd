/*
 * Supplies BaseQuery with the text of a GraphQL query for one menu, selected by slug, and a
 * variables map holding that slug, to be decoded as DataResponse<MenuResponse>.
 */
package app.graphql

import com.tv5.common.models.DataResponse
import com.tv5.common.models.MenuResponse

class MenuQuery(slug: String) : BaseQuery<DataResponse<MenuResponse>>(DataResponse.serializer(MenuResponse.serializer())) {
    private val variables: Map<String, String> = mapOf("slug" to slug)
    override val queryText: String = """
query Menu(${"$"}slug: String!) {
    menu(slug: ${"$"}slug) {
        __typename
        links {
            __typename
            label
            url
            target
        }
    }
}"""

    override fun getVariables() = variables
}
