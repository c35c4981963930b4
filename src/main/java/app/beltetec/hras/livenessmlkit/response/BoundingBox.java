package app.beltetec.hras.livenessmlkit.response;

/**
 * Field type of Face, SourceImageFace and UnmatchedFacesItem. The app reads none of its members, so it holds none.
 */
public class BoundingBox {
}
