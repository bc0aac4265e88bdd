package app.data;

import flow.Flow;

/**
 * Fetches programs for one parameter, with page and size boxed.
 */
public interface ProgramRepository {
    Flow fetchPrograms(String param, Integer page, Integer size);
}
