/*
 * With no fields, Gson creates an instance for a "metadata" object and drops every key inside it.
 */
package app.beltetec.hras.livenessmlkit.response;

public class Metadata {
}
