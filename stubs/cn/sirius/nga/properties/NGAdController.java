// Stand-in for the NGA ad SDK: what onReadyAd hands over for a loaded ad.
package cn.sirius.nga.properties;

public interface NGAdController {
}
