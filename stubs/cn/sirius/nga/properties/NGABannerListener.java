// Stand-in for the NGA ad SDK: answers of a banner ad.
package cn.sirius.nga.properties;

public interface NGABannerListener extends NGAdListener {
}
