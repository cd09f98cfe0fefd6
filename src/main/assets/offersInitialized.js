typeof window.honeyNativeOffers !== 'undefined';
