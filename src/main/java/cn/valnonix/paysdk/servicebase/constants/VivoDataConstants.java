/*
 * Holds an application ID and a base HTTP URL as compile-time constants.
 */
package cn.valnonix.paysdk.servicebase.constants;

public interface VivoDataConstants {
    String APP_ID = "YOUR_APP_ID";
    String BASE_URL_VIVO = "http://api.example";
}
