window.honeyNativeOffers.run('checkoutInfo', { vimData: $vimData, store: $store });
