package le;

/**
 * Stand-in: OkHttp's Call type under the shortened name the lookups use.
 */
public interface d_2 {
}
