// Stand-in for the app's own backend, which can't be had here. Serves every URL the client
// requests from stubs/data.json, and keeps what the client sends in memory for its run, so that
// what a screen writes, the next read returns. Node.js, no packages.
// Listens on the port of the app's base-URL setting (src/main/res/values/strings.xml), or $PORT.
'use strict';
const http = require('http');
const fs = require('fs');
const path = require('path');
const zlib = require('zlib');

const dataFile = path.join(__dirname, 'data.json');
let data;
// What the client sent this run: each request with its address (_url), fields and files, by path.
let sent;
function reset() {
  data = JSON.parse(fs.readFileSync(dataFile, 'utf8'));
  sent = {};
}
reset();

function ok(extra) { return Object.assign({ status: { success: true, message: '' } }, extra || {}); }
function fail(message) { return { status: { success: false, message: message } }; }

// A solid PNG for every image URL, at the size asked for (w, h; 16 without, 512 at most): its colour comes from the path, so that images differ.
function png(seed, w, ht) {
  let h = 0;
  for (const c of seed) h = (h * 31 + c.charCodeAt(0)) >>> 0;
  const rgb = [h & 255, (h >> 8) & 255, (h >> 16) & 255];
  const row = Buffer.concat([Buffer.from([0]), Buffer.from(Array(w).fill(rgb).flat())]);
  const crcTable = Array.from({ length: 256 }, (_, n) => { let c = n; for (let k = 0; k < 8; k++) c = c & 1 ? 0xedb88320 ^ (c >>> 1) : c >>> 1; return c >>> 0; });
  const crc = (b) => { let c = 0xffffffff; for (const x of b) c = crcTable[(c ^ x) & 255] ^ (c >>> 8); return (c ^ 0xffffffff) >>> 0; };
  const chunk = (type, body) => { const len = Buffer.alloc(4); len.writeUInt32BE(body.length); const t = Buffer.from(type); const c = Buffer.alloc(4); c.writeUInt32BE(crc(Buffer.concat([t, body]))); return Buffer.concat([len, t, body, c]); };
  const ihdr = Buffer.alloc(13); ihdr.writeUInt32BE(w, 0); ihdr.writeUInt32BE(ht, 4); ihdr[8] = 8; ihdr[9] = 2;
  return Buffer.concat([Buffer.from([137, 80, 78, 71, 13, 10, 26, 10]), chunk('IHDR', ihdr), chunk('IDAT', zlib.deflateSync(Buffer.concat(Array(ht).fill(row)))), chunk('IEND', Buffer.alloc(0))]);
}

// Form fields of a urlencoded or multipart body; files as {file, type, size}.
function parseBody(req, raw) {
  const type = req.headers['content-type'] || '';
  const m = /boundary=(.+)$/.exec(type);
  if (!m) return Object.fromEntries(new URLSearchParams(raw.toString('utf8')));
  const fields = {};
  for (const part of raw.toString('latin1').split('--' + m[1])) {
    const i = part.indexOf('\r\n\r\n');
    if (i < 0) continue;
    const head = part.slice(0, i), body = part.slice(i + 4, part.length - 2);
    const name = /name="([^"]*)"/.exec(head), file = /filename="([^"]*)"/.exec(head);
    if (!name) continue;
    fields[name[1]] = file ? { file: file[1], size: body.length } : Buffer.from(body, 'latin1').toString('utf8');
  }
  return fields;
}

// The endpoints, by path without the page extension. Each takes the query and form fields.
const routes = {
  // Web screens: the web app's splash ad, the web app.
  '/content/Splash': () => ok({ splash: data.splash }),
  '/content/HtmlMode': () => ok({ settings: data.htmlMode }),
  '/webapp': () => '<html><body><h1>Web app</h1><a href="/webapp.aspx?page=2">Next</a></body></html>',
  // Lists by SourceID, a page of PageSize (or the list's pageSize) at a time; map cards; shake results.
  '/content/List': (q) => {
    const l = data.lists[q.SourceID];
    if (!l) return fail('No such list: ' + q.SourceID);
    if (l.status) return { status: l.status };
    const size = +q.PageSize || l.pageSize || 20, page = +q.Page || 1, all = l.entries || l.images || [];
    const pageCount = Math.max(1, Math.ceil(all.length / size)), items = all.slice((page - 1) * size, page * size);
    return ok({ title: l.title, pageCount: pageCount, hasMore: page < pageCount, options: l.options || [], [l.entries ? 'entries' : 'images']: items });
  },
  '/map/Card': (q) => data.cards[q.SourceID] ? ok({ card: data.cards[q.SourceID] }) : fail('No such place: ' + q.SourceID),
  '/content/Shake': (q) => data.shakes[q.SourceID] || fail('Nothing here to shake for'),
  // Module pages by PageID; a search page names the keyword in its title. Track records a page shown.
  '/content/Page': (q) => { const p = data.pages[q.PageID]; return p ? Object.assign({}, p, { title: (p.title || '').replace('{Keyword}', q.Keyword || '') }) : fail('No such page: ' + q.PageID); },
  '/content/Track': () => ok(),
  // Messages: conversations 20 a page, a conversation's last messages with its sender, sending.
  '/message/List': (q) => { const size = +q.PageSize || 20, page = +q.Page || 1; return ok({ pageCount: Math.max(1, Math.ceil(data.conversations.length / size)), messages: data.conversations.slice((page - 1) * size, page * size) }); },
  '/message/History': (q) => { const uid = +(q.ToUID || q.toUID), c = conversation(uid); const all = data.chats[uid] || [], size = +q.PageSize || 20; c.unreadCount = 0; return ok({ pageCount: Math.max(1, Math.ceil(all.length / size)), chats: all.slice(-size).map((m) => ({ id: m.id, uid: m.self ? 0 : uid, isSelf: m.self, title: m.time, content: m.content, avatarUrl: m.self ? '/img/avatar/me.png' : c.avatarUrl })), infos: [Object.assign({ uid: uid, name: c.name, avatarUrl: c.avatarUrl }, data.senders[uid] || {})] }); },
  '/message/Send': (q) => { const uid = +(q.ToUID || q.toUID), c = conversation(uid); if (!(q.Content || '').trim()) return fail('The message is empty'); const list = data.chats[uid] = data.chats[uid] || [], time = new Date().toISOString().slice(0, 19).replace('T', ' '); list.push({ id: Math.max(0, ...Object.values(data.chats).flat().map((m) => m.id)) + 1, self: true, content: q.Content, time: time }); Object.assign(c, { content: q.Content, time: time }); if (data.conversations.includes(c)) data.conversations.splice(data.conversations.indexOf(c), 1); data.conversations.unshift(c); return ok({ status: { success: true, message: 'Sent' } }); },
  // Shop orders: a submitted order is unpaid (state 0), then paid (1), then received (2); one paid on delivery starts at 1.
  '/weshop/order/WsOrderSubmit': (q) => { const o = { tid: Math.max(...data.orders.map((x) => x.tid)) + 1, title: ((data.weshopProducts || {})[q.ItemId] || {}).title || 'Item ' + q.ItemId, shopId: ((data.weshopProducts || {})[q.ItemId] || {}).shopId, price: +((data.weshopProducts || {})[q.ItemId] || {}).price || 0, count: +q.BuyCount, skuId: +q.SkuId, comment: q.BuyComment, receiverId: +q.ReceiverId, deliver: q.deliver, state: q.deliver === 'cod' ? 1 : 0 }; data.orders.push(o); return ok({ tradeId: o.tid, requiresPayment: q.deliver !== 'cod' }); }, // cash on delivery: nothing to pay now, to be delivered
  '/weshop/order/WsOrderPay': (q) => { const o = order(q.TID); if (!o) return fail('No such order: ' + q.TID); o.payType = +q.PayType; return ok({ orderNo: 'PAY' + o.tid + '-' + q.PayType, request: 'order ' + o.tid }); },
  '/pay/PayGet': (q) => { const o = order(q.SourceID); return o ? ok({ orderNo: 'PAY' + o.tid + '-' + q.PayType, request: 'order ' + o.tid }) : fail('No such order: ' + q.SourceID); },
  // My orders, newest first, Count a page; Op=confirm with TID confirms receipt first. FilterType 1-3: orders in state FilterType-1.
  '/weshop/order/WsMyOrders': (q) => {
    if (q.Op === 'confirm' && order(q.TID)) order(q.TID).state = 2;
    const all = data.orders.filter((o) => !(+q.FilterType) || o.state === q.FilterType - 1).reverse(), n = +q.Count || 20;
    return ok({ pageCount: Math.ceil(all.length / n), orders: all.slice((q.Page - 1) * n, q.Page * n).map(orderJson) });
  },
  '/weshop/order/WsOrderDetail': (q) => { const o = order(q.TID); return o ? ok({ order: orderJson(o), receiver: data.receiver, summary: { message: o.count + ' items', cost: '¥' + (o.price * o.count).toFixed(2) } }) : fail('No such order: ' + q.TID); },
  '/weshop/order/WsLogisticCompany': (q) => ({ status: { success: true, message: '', actions: [{ title: 'SF Express', actionParam: 'Company=sf&TID=' + q.TID }, { title: 'EMS', actionParam: 'Company=ems&TID=' + q.TID }] } }),
  '/weshop/order/WsLogistic': (q) => {
    const t = (h) => { const d = new Date(Date.now() - h * 3600000), p = (n) => String(n).padStart(2, '0'); return d.getFullYear() + '-' + p(d.getMonth() + 1) + '-' + p(d.getDate()) + ' ' + p(d.getHours()) + ':' + p(d.getMinutes()) + ':' + p(d.getSeconds()); };
    return data.logistics[q.Company] ? ok({ entries: data.logistics[q.Company].map((e) => ({ time: t(e.hoursAgo), text: e.text })) }) : fail('No tracking from this company yet');
  },
  // An evaluation's photo (a multipart file, its field the photo's key), then the evaluation with the photos' ids.
  '/api/PicUpload': (q) => { const f = Object.values(q).find((v) => v && v.file); if (!f || !f.size) return fail('No picture'); data.pics = data.pics || []; data.pics.push(f); return ok({ picId: 'pic' + data.pics.length }); },
  '/weshop/order/WsOrderEvaluate': (q) => { if (!(q.content || '').trim()) return fail('Say how the order was'); const o = order(q.TID); if (!o) return fail('No such order: ' + q.TID); o.evaluation = { content: q.content, pics: q.pics }; return ok(); },
  '/weshop/order/WsOrderArgue': (q) => { if (!q.msg) return { StatusInfo: { success: false, message: 'Say what went wrong' } }; (order(q.TID) || {}).argue = q.msg; return { StatusInfo: { success: true, message: '' } }; },
  // Content pages and sharing: an article's pages (complete on its last), its original page, a share (answered with a form).
  '/content/Show': (q) => { const c = data.contents[q.SourceID], p = +q.Page || 1; return c ? { status: { success: true, message: '', actions: c.actions, complete: p >= c.pages.length }, title: c.title, url: c.url, html: c.pages[p - 1] || '' } : fail('No such article: ' + q.SourceID); },
  '/article': (q) => '<html><body><h1>Original page ' + q.SourceID + '</h1></body></html>',
  '/content/share2aiidnew': (q) => q.title ? data.shareForm : fail('Nothing to share'),
  // Shop: order info, order cart and its freight, receiver addresses, the city tree.
  '/weshop/order/WsOrderInfo': (q) => {
    const p = data.weshopProducts[q.ItemId];
    if (!p) return fail('No such product: ' + q.ItemId);
    const address = data.weshopReceivers[0], money = (amount) => ({ amount: amount, symbol: p.currencySymbol });
    return ok({ discountInfo: +q.BuyCount >= 2 ? { count: 1, discount: money('5.00') } : { count: 0 },
      freightInfo: address && data.weshopFreight[address.cityId] ? { freight: money(data.weshopFreight[address.cityId]) } : {},
      address: address, hasAddress: !!address, action: { actionType: 14001, sourceId: q.ItemId, title: p.title },
      orderIdentity: 'OI-' + q.ItemId + '-' + q.BuyCount, deliver: p.deliver, sellers: [data.weshopShops[p.shopId].seller] });
  },
  '/weshop/order/WsOrderCartList': (q) => q.cartId !== data.weshopCartId ? fail('No such cart: ' + q.cartId) : ok({ currencySymbol: '¥',
    shops: data.weshopCart.map((c) => ({ id: +c.shopId, name: data.weshopShops[c.shopId].name, note: data.weshopShops[c.shopId].note || '',
      items: c.items.map((i) => ({ cartItemId: i.cartItemId, title: data.weshopProducts[i.productId].title, price: data.weshopProducts[i.productId].price, quantity: i.quantity })) })) }),
  '/weshop/order/WsOrderCartYunfeiCalculator': (q) => ok({ items: data.weshopCart.map((c) => ({ itemId: +c.shopId,
    fee: data.weshopFreight[q.cityId] ? { code: 1, message: 'Freight', feeDetail: { amount: data.weshopFreight[q.cityId], symbol: '¥' } } : { code: 0, message: 'No delivery to this city' } })) }),
  '/weshop/receiver/WsReceiverList': () => ok({ addresses: data.weshopReceivers.map((a, i) => Object.assign({ isDefault: i === 0 }, a)) }),
  '/weshop/receiver/WsReceiverSave': (q) => {
    if (!q.name || !q.phone || !+q.regionId) return fail('Fill in the receiver, the phone and the region');
    const a = { id: +q.id || 1 + Math.max(0, ...data.weshopReceivers.map((x) => x.id)), name: q.name, phone: q.phone, postcode: q.postcode || '',
      area: q.area, street: q.street || '', cityId: +q.cityId, regionId: +q.regionId };
    const i = data.weshopReceivers.findIndex((x) => x.id === a.id);
    if (i >= 0) data.weshopReceivers[i] = a; else data.weshopReceivers.unshift(a);
    return ok({ address: Object.assign({ isDefault: data.weshopReceivers.indexOf(a) === 0 }, a) });
  },
  '/weshop/city/WsCityList': (q) => data.weshopCities[q.ParentId] ? ok({ cities: data.weshopCities[q.ParentId] }) : fail('No such region: ' + q.ParentId),
  // Action forms: the form that an action names; form 700 lists the orders that wait for payment, each opening its pay list.
  '/action/Form': (q) => q.ActionID === '700' ? ok({ rows: data.orders.filter((o) => o.state === 0).map((o) => ({ title: o.title + ' (order ' + o.tid + ')', action: { actionType: 16001, sourceId: String(o.tid), title: 'Pay' } })) })
    : data.forms[q.ActionID] || fail('No such form: ' + q.ActionID),
  // Update check: offers data.update while the app's version (current) is older; its download makes it current.
  '/utility/Update': (q, req) => { const u = data.update; return u.version !== u.current ? ok({ version: u.version, size: u.size, downloadUrl: 'http://' + req.headers.host + '/download/Update.aspx' }) : fail('You have the newest version'); },
  '/download/Update': () => { data.update.current = data.update.version; return 'client ' + data.update.version; },
  // New content (data.newContent) after LastID: the http check counts it, the socket push says a line.
  '/content/NewCheck': (q) => { const n = data.newContent.filter((c) => c.id > Number(q.LastID || 0)), c = n[n.length - 1] || {}; return ok({ newCount: n.length, lastId: String(c.id || q.LastID || 0), content: c.content || '', zhuiType: c.zhuiType || 0, zhuiId: c.zhuiId || 0 }); },
  '/push/Listen': (q) => data.newContent.some((c) => c.id > Number(q.LastID || 0)) ? 'new\n' : '',
  // The home page (main); the automatic registration makes an account and hands out its login string.
  '/content/Home': () => data.home,
  '/passport/UserRegAuto': (q) => {
    const accounts = data.accounts = data.accounts || [];
    const n = accounts.length + 1, account = { username: 'auto' + n, password: 'pw' + n, loginString: 'LS-auto' + n };
    accounts.push(account);
    return ok(account);
  },
  // Shop: product detail with recent views, cart, phone-code login.
  '/weshop/item/WsItemDetails': (q) => {
    const p = data.weshopProducts[q.itemId];
    if (!p) return fail('No such product: ' + q.itemId);
    const summary = (id) => ({ title: data.weshopProducts[id].title, imageUrl: data.weshopProducts[id].imageUrls[0], price: data.weshopProducts[id].price,
      action: { actionType: 14001, sourceId: id, title: data.weshopProducts[id].title } });
    const recent = (data.weshopRecent = (data.weshopRecent || []).filter((id) => id !== q.itemId));
    const answer = ok({ product: { id: Number(q.itemId), title: p.title, price: { value: p.price, currencySymbol: p.currencySymbol }, stock: p.stock,
      imageUrls: p.imageUrls, recentItems: recent.map(summary) }, shop: { id: p.shopId, name: data.weshopShops[p.shopId].name },
      recommendItems: p.recommend.map(summary), pictures: p.pictures, commentInfo: { latestComments: (data.comments[q.itemId] || []).slice(0, 3),
        moreAction: { actionType: 13004, title: 'Comments', query: 'Type=product&RelatedID=' + q.itemId + '&CommentID=0' } } });
    recent.unshift(q.itemId);
    return answer;
  },
  '/weshop/cart/WsCartList': () => ok({ cartId: data.weshopCartId, shops: data.weshopCart.map((c) => ({ name: data.weshopShops[c.shopId].name,
    items: c.items.map((i) => ({ title: data.weshopProducts[i.productId].title, imageUrl: data.weshopProducts[i.productId].imageUrls[0],
      price: data.weshopProducts[i.productId].price, stock: data.weshopProducts[i.productId].stock, quantity: i.quantity })) })) }),
  '/weshop/login/WsUserLoginSendPhoneCode': (q) => {
    if (!/^\d{11}$/.test(q.phone || '')) return { StatusInfo: { success: false, message: 'Not a phone number: ' + q.phone } };
    (data.weshopSentCodes = data.weshopSentCodes || {})[q.phone] = data.weshopPhoneCodes.shift();
    return { StatusInfo: { success: true, message: 'The code was sent' } };
  },
  '/weshop/login/WsUserLoginByPhone': (q) => {
    if (!q.code || (data.weshopSentCodes || {})[q.phone] !== q.code) return fail('Wrong code');
    delete data.weshopSentCodes[q.phone];
    return { status: { success: true, message: 'Logged in' }, userInfo: { phone: q.phone, nick: 'User ' + q.phone.slice(-4) } };
  },
  // Detail pages and comments: a weibo with its replies, person and commodity pages, comments 20 a page.
  '/weibo/Detail': (q) => { const w = data.weibos[q.WeiboID]; return w ? ok({ item: Object.assign({}, w, { content: '<h1>' + w.title + '</h1>' + w.content + w.replies.map((r) => '<p>' + r.content + ' <a href="reply:' + r.id + '">Reply</a></p>').join('') }) }) : fail('No such weibo: ' + q.WeiboID); },
  '/weibo/Reply': (q) => { const w = data.weibos[q.TargetID] || Object.values(data.weibos).find((x) => x.replies.some((r) => r.id == q.TargetID)); if (!w) return fail('No such weibo or reply: ' + q.TargetID); if (!(q.Content || '').trim()) return fail('The reply is empty'); w.replies.push({ id: w.weiboId * 1000 + w.replies.length + 1, content: q.Content }); return ok({ status: { success: true, message: 'Reply sent' } }); },
  '/person/Detail': (q) => { const p = data.persons[q.ActionID]; return p ? ok({ title: p.title, detail: { personData: p.html } }) : fail('No such person: ' + q.ActionID); },
  '/commodity/Detail': (q) => { const c = data.commodities[q.ActionID]; return c ? ok({ title: c.title, detail: { commodityData: c.html } }) : fail('No such commodity: ' + q.ActionID); },
  '/comment/List': (q) => { if (!q.RelatedID) return fail('No RelatedID: which comments?'); const all = data.comments[q.RelatedID] || [], size = +q.PageSize || 20, page = +q.Page || 1; return ok({ pageCount: Math.max(1, Math.ceil(all.length / size)), items: all.slice((page - 1) * size, page * size).map((c) => Object.assign({ actionEnabled: c.owner === (q.LoginStr || '') }, c)) }); },
  '/comment/Post': (q) => { if (!(q.Content || '').trim()) return fail('The comment is empty'); const list = data.comments[q.RelatedID] = data.comments[q.RelatedID] || []; const c = { id: Math.max(0, ...Object.values(data.comments).flat().map((x) => x.id)) + 1, userId: 0, owner: q.LoginStr || '', avatarUrl: '/img/avatar/me.png', userName: 'Me', gender: 0, time: 'Just now', location: '', images: [], content: q.Content, replyId: +q.ReplyID }; list.unshift(c); return ok({ status: { success: true, message: 'Comment posted' }, comment: Object.assign({ actionEnabled: true }, c) }); },
  '/comment/Delete': (q) => { for (const list of Object.values(data.comments)) { const i = list.findIndex((c) => c.id == q.ID); if (i < 0) continue; if (list[i].owner !== (q.LoginStr || '')) return fail('Only your own comment can be deleted'); list.splice(i, 1); return ok({ status: { success: true, message: 'Comment deleted' } }); } return fail('No such comment: ' + q.ID); },
  // Media: a source's images; an action's result for its dialog; a short silent WAV (all bytes < 128, so text survives).
  '/content/ImageList': (q) => ok({ images: data.imageSources[q.SourceID] || [] }),
  '/action/ResultInfo': (q) => data.resultInfo[q.ActionID] || { success: false, message: 'No such action: ' + q.ActionID, items: [] },
  '/media/clip.wav': () => { const b = Buffer.alloc(8044, 0x7f); b.write('RIFF', 0); b.writeUInt32LE(8036, 4); b.write('WAVEfmt ', 8); b.writeUInt32LE(16, 16); b.writeUInt16LE(1, 20); b.writeUInt16LE(1, 22); b.writeUInt32LE(8000, 24); b.writeUInt32LE(8000, 28); b.writeUInt16LE(1, 32); b.writeUInt16LE(8, 34); b.write('data', 36); b.writeUInt32LE(8000, 40); return b.toString('latin1'); },
  // Accounts (data.accounts): login checks the password; registration adds one; edits change it.
  '/passport/UserLogin': (q) => { const a = data.accounts.find((x) => x.username === q.u); return a && a.password === q.p ? ok({ loginString: a.loginString }) : fail('Wrong user name or password'); },
  '/passport/UserReg': (q) => { if (data.accounts.some((x) => x.username === q.UserName)) return fail('This user name is taken'); const a = { username: q.UserName, password: q.PassWord, phone: q.UserPhone || '', email: q.UserEmail || '', loginString: 'LS' + Math.random().toString(36).slice(2) }; data.accounts.push(a); return ok({ value: a.loginString, loginString: a.loginString }); },
  '/passport/UserPswEdit': (q) => { const a = data.accounts.find((x) => x.loginString === q.LoginStr); if (!a) return fail('Please log in first'); if (a.password !== q.OldPassWord) return fail('The old password is wrong'); a.password = q.NewPassWord; return ok({ status: { success: true, message: 'Your password has been changed' } }); },
  '/passport/UserNameEdit': (q) => { const a = data.accounts.find((x) => x.loginString === q.LoginStr); if (!a) return fail('Please log in first'); if (a.password !== q.PassWord) return fail('The password is wrong'); if (!q.NewUserName || data.accounts.some((x) => x.username === q.NewUserName)) return fail('This user name is taken'); a.username = q.NewUserName; a.loginString = 'LS' + Math.random().toString(36).slice(2); return ok({ status: { success: true, message: 'Your user name has been changed' }, loginString: a.loginString }); },
  // The action call: the answer that data.json holds for the ActionID.
  '/action/Result': (q) => data.actions[q.ActionID] || fail('No such action: ' + q.ActionID),
};

// The conversation with a uid; a uid with none yet gets an empty one (a seller named by its shop), listed once a message is sent.
function conversation(uid) {
  const shop = Object.values(data.weshopShops).find((s) => s.seller.uid === uid || s.seller.payUid === uid);
  return data.conversations.find((x) => x.uid === uid) || { uid: uid, name: shop ? shop.name : 'User ' + uid, avatarUrl: '/img/avatar/' + uid + '.png', content: '', time: '', unreadCount: 0 };
}
function order(tid) { return data.orders.find((o) => o.tid === +tid); }
// An order as the client reads it (WeShopOrder): its row and the actions its state offers.
function orderJson(o) {
  const act = (actionType, title, more) => Object.assign({ actionType, title, sourceId: String(o.tid), params: 'TID=' + o.tid }, more || {});
  const actions = [[act(244, 'Pay', { params: 'TID=' + o.tid + '&ToUID=' + (data.weshopShops[o.shopId]?.seller.payUid ?? 0) }), act(17004, 'Complain')], [act(17002, 'Logistics'), act(235, 'Confirm receipt', { params: 'TID=' + o.tid + '&Op=confirm' })], [act(17003, 'Evaluate'), act(17004, 'Complain')]][o.state];
  return { tid: o.tid, actions, items: [{ goods: String(o.tid), title: o.title, subtitle: 'Order ' + o.tid, remark: o.comment || '', price: o.price, count: o.count, imageUrl: '/img/order' + o.tid + '.png', action: act(17001, 'Order ' + o.tid), actions }] };
}

const server = http.createServer((req, res) => {
  const chunks = [];
  req.on('data', (c) => chunks.push(c));
  req.on('end', () => {
    const url = new URL(req.url, 'http://localhost');
    const route = url.pathname.replace(/\.(aspx|ashx)$/, '');
    if (/\.(png|jpe?g|gif)$/i.test(url.pathname) || route.startsWith('/img/')) {
      res.writeHead(200, { 'Content-Type': 'image/png' });
      const size = (n) => Math.min(512, Math.max(1, +url.searchParams.get(n) || 16));
      return res.end(png(url.pathname, size('w'), size('h')));
    }
    const q = Object.assign(Object.fromEntries(url.searchParams), parseBody(req, Buffer.concat(chunks)));
    if (route === '/__reset') { reset(); res.writeHead(200); return res.end('{}'); }
    if (route === '/__sent') { res.writeHead(200, { 'Content-Type': 'application/json' }); return res.end(JSON.stringify(sent)); }
    const handler = routes[route];
    if (!handler) { res.writeHead(404); return res.end(JSON.stringify(fail('Not found: ' + route))); }
    (sent[route] = sent[route] || []).push(Object.assign({ _url: req.url }, q));
    const answer = handler(q, req);
    res.writeHead(200, { 'Content-Type': typeof answer === 'string' ? 'text/html; charset=utf-8' : 'application/json; charset=utf-8' });
    res.end(typeof answer === 'string' ? answer : JSON.stringify(answer));
  });
});

const strings = fs.readFileSync(path.join(__dirname, '..', 'src', 'main', 'res', 'values', 'strings.xml'), 'utf8');
const port = process.env.PORT || /name="base_url">http:\/\/[^:<]+:(\d+)/.exec(strings)[1];
server.listen(port, '127.0.0.1', () => console.log('stub server on port ' + port));
