package app.graphql.model;

import com.tv5.common.models.GraphQLObject;

/**
 * Base type for the GraphQL model objects.
 */
public abstract class GraphQLModelBase extends GraphQLObject {
}
