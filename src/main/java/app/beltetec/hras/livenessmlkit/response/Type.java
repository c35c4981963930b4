package app.beltetec.hras.livenessmlkit.response;

/**
 * Field type of LandmarksItem. The app reads none of its members, so it holds none.
 */
public class Type {
}
