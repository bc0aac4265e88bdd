/*
 * Marker interface that adds nothing beyond ShareRepository's shareContent method.
 */
package app.data;

public interface ShareRepositoryContract extends ShareRepository {
}
