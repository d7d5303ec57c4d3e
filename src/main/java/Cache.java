/**
 * A cache shared by the friend entries; nothing here reads from it yet.
 */
public class Cache
{
}
