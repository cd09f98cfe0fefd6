/*
 * Builds one OkHttp CertificatePinner that ties six host patterns to sets of SHA-256 public-key
 * pins: three bare domains and the wildcard form of each. A client configured with it rejects a
 * connection to a listed host unless some certificate in the served chain matches a pin given for
 * that host's pattern. Hosts that are not listed are not checked.
 */
package app.security.pinning

import okhttp3.CertificatePinner

/**
 * As an object, the pinner is built once, on first access, and every caller shares the same
 * instance.
 */
object CertificatePins {

    val certificatePinner = CertificatePinner.Builder().run {
        // A single matching pin is enough to pass, so listing several lets any of those keys be
        // accepted.
        add("shop.example",
            "sha256/jj9wHdSFVaznLtNwDp+LkoHvpqVYJuXnEmyK5WOynGE=",
            "sha256/9o2z4K/4soDzPmZObVIX1ene4dwG4xGZQVv5yq2qfGM=",
            "sha256/lNbZ080jgDJJwqTyyA5r678sfr2P+xSYgBTOZ53+gHA=",
            "sha256/k0pt1EWfMIFoYQ6hDm4rqcp5nCbmtZuSA5znP44/ii4=",
            "sha256/JbQbUG5JMJUoI6brnx0x3vZF6jilxsapbXGVfjhN8Fg=",
            "sha256/WoiWRyIOVNa9ihaBciRSC7XHjliYS9VwUGOIud4PB18=",
            "sha256/lnsM2T/O9/J84sJFdnrpsFp3awZJ+ZZbYpCWhGloaHI=",
            "sha256/k2v657xBsOVe1PQRwOsHsw3bsGT2VzIqz5K+59sNQws=",
            "sha256/i7WTqTvh0OioIruIfFR4kMPnBqrS2rdiVPl/s2uC/CY=")
        // A leading *. matches exactly one label below the domain and never the bare domain
        // itself, which is why each domain is also listed on its own.
        add("*.shop.example",
            "sha256/jj9wHdSFVaznLtNwDp+LkoHvpqVYJuXnEmyK5WOynGE=",
            "sha256/9o2z4K/4soDzPmZObVIX1ene4dwG4xGZQVv5yq2qfGM=",
            "sha256/lNbZ080jgDJJwqTyyA5r678sfr2P+xSYgBTOZ53+gHA=",
            "sha256/JbQbUG5JMJUoI6brnx0x3vZF6jilxsapbXGVfjhN8Fg=",
            "sha256/WoiWRyIOVNa9ihaBciRSC7XHjliYS9VwUGOIud4PB18=",
            "sha256/lnsM2T/O9/J84sJFdnrpsFp3awZJ+ZZbYpCWhGloaHI=",
            "sha256/k2v657xBsOVe1PQRwOsHsw3bsGT2VzIqz5K+59sNQws=",
            "sha256/i7WTqTvh0OioIruIfFR4kMPnBqrS2rdiVPl/s2uC/CY=")
        add("media.example",
            "sha256/cu3d/TG74M6FmIlYl5mcIinOcIXDoHri8gTn7RzernQ=",
            "sha256/yK4lD26jCX4HfkdX/ZNfHtdeb3AI6iK2i1QgpF46Rss=",
            "sha256/jPXgA9EV4FAP7seXA6G+w2sr/HcyIrPp8fuBXO7JXJ0=",
            "sha256/JbQbUG5JMJUoI6brnx0x3vZF6jilxsapbXGVfjhN8Fg=",
            "sha256/WoiWRyIOVNa9ihaBciRSC7XHjliYS9VwUGOIud4PB18=",
            "sha256/lnsM2T/O9/J84sJFdnrpsFp3awZJ+ZZbYpCWhGloaHI=",
            "sha256/k2v657xBsOVe1PQRwOsHsw3bsGT2VzIqz5K+59sNQws=",
            "sha256/i7WTqTvh0OioIruIfFR4kMPnBqrS2rdiVPl/s2uC/CY=")
        add("*.media.example",
            "sha256/jrcokoEjPSWRAO96DmCdZLY2SnZ2K+e0ip3wRf3YrdQ=",
            "sha256/yK4lD26jCX4HfkdX/ZNfHtdeb3AI6iK2i1QgpF46Rss=",
            "sha256/jPXgA9EV4FAP7seXA6G+w2sr/HcyIrPp8fuBXO7JXJ0=",
            "sha256/JbQbUG5JMJUoI6brnx0x3vZF6jilxsapbXGVfjhN8Fg=",
            "sha256/WoiWRyIOVNa9ihaBciRSC7XHjliYS9VwUGOIud4PB18=",
            "sha256/lnsM2T/O9/J84sJFdnrpsFp3awZJ+ZZbYpCWhGloaHI=",
            "sha256/k2v657xBsOVe1PQRwOsHsw3bsGT2VzIqz5K+59sNQws=",
            "sha256/i7WTqTvh0OioIruIfFR4kMPnBqrS2rdiVPl/s2uC/CY=")
        add("paypal.com",
            "sha256/JbQbUG5JMJUoI6brnx0x3vZF6jilxsapbXGVfjhN8Fg=",
            "sha256/WoiWRyIOVNa9ihaBciRSC7XHjliYS9VwUGOIud4PB18=",
            "sha256/lnsM2T/O9/J84sJFdnrpsFp3awZJ+ZZbYpCWhGloaHI=",
            "sha256/k2v657xBsOVe1PQRwOsHsw3bsGT2VzIqz5K+59sNQws=",
            "sha256/i7WTqTvh0OioIruIfFR4kMPnBqrS2rdiVPl/s2uC/CY=")
        // These five pins also end every other entry, so those keys are accepted for all six
        // patterns.
        add("*.paypal.com",
            "sha256/JbQbUG5JMJUoI6brnx0x3vZF6jilxsapbXGVfjhN8Fg=",
            "sha256/WoiWRyIOVNa9ihaBciRSC7XHjliYS9VwUGOIud4PB18=",
            "sha256/lnsM2T/O9/J84sJFdnrpsFp3awZJ+ZZbYpCWhGloaHI=",
            "sha256/k2v657xBsOVe1PQRwOsHsw3bsGT2VzIqz5K+59sNQws=",
            "sha256/i7WTqTvh0OioIruIfFR4kMPnBqrS2rdiVPl/s2uC/CY=")
        // build() turns the entries added so far into the pinner; pins added after this point
        // would need a new Builder.
        build()
    }
}
