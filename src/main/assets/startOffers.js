window.honeyNativeOffers.run('startOffers', { vimData: $vimData });
