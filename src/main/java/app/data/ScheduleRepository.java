package app.data;

import flow.Flow;

/**
 * Schedule lookups by slug, by id, or paged per channel.
 */
public interface ScheduleRepository {
    Flow fetchSchedule(String slug);
    Flow fetchScheduleDetails(String id);
    Flow fetchSchedulePage(String channelId, Integer page, Integer size);
}
