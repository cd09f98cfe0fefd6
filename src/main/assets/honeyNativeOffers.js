// The app's side of the page bridge: the framework script reports to the app through honeyNativeOffers.
window.honeyNativeOffers = {
  postMessage: function (type, data) {
    HoneyAndroidOffers.postMessage(JSON.stringify({ type: type, data: typeof data === 'string' ? data : JSON.stringify(data) }));
  },
  run: function (method, args) {
    if (window.honeyVim && typeof window.honeyVim[method] === 'function') {
      window.honeyVim[method](args, window.honeyNativeOffers);
    } else {
      window.honeyNativeOffers.postMessage('REPORT_ERROR', { name: 'FrameworkNotLoaded', type: method, ts: Date.now() });
    }
  }
};
