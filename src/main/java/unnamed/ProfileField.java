package unnamed;

/**
 * One field of a profile.
 */
interface ProfileField
{
}
