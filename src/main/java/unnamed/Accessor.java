package unnamed;

/**
 * What an AbsenceNotifier is given to reach the session's data.
 */
interface Accessor
{
}
