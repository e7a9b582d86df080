package unnamed;

/**
 * Where a ProfileData's bytes come from.
 */
interface DataSource
{
}
