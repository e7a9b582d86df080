package unnamed;

/**
 * The account a ProfileData belongs to.
 */
interface ProfileInfo
{
}
